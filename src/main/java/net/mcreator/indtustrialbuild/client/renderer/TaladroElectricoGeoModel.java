/*
 * Binds the electric drill item to GeckoLib's defaulted item model, texture and animation
 * resources named taladro_electrico in the indtustrialbuild namespace.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.TaladroElectricoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class TaladroElectricoGeoModel extends DefaultedItemGeoModel<TaladroElectricoItem> {

	public TaladroElectricoGeoModel() {
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "taladro_electrico"));
	}

}
