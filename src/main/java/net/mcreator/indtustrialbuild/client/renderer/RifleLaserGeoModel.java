/*
 * Supplies the GeckoLib item model for the laser rifle, pointing the defaulted lookups at the
 * rifle_laser resources in the mod's namespace.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class RifleLaserGeoModel extends DefaultedItemGeoModel<RifleLaserItem> {

	public RifleLaserGeoModel() {
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "rifle_laser"));
	}
}
