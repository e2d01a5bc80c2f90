/*
 * Gives the quantum trousers armour model, whose GeckoLib asset paths come from
 * "indtustrialbuild:pantalon_quantum".
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.PantalonQuantumItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class PantalonQuantumGeoModel extends DefaultedItemGeoModel<PantalonQuantumItem> {
	public PantalonQuantumGeoModel() {
		// DefaultedItemGeoModel derives the item asset locations from this id.
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "pantalon_quantum"));
	}
}
