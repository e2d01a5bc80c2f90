/*
 * Gives the carbon trousers armour model, whose GeckoLib asset paths come from
 * "indtustrialbuild:pantalon_carbono".
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.PantalonCarbonoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class PantalonCarbonoGeoModel extends DefaultedItemGeoModel<PantalonCarbonoItem> {
	public PantalonCarbonoGeoModel() {
		// DefaultedItemGeoModel derives the item asset locations from this id.
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "pantalon_carbono"));
	}
}
