/*
 * Points GeckoLib at the electric sword's model, texture and animation, all resolved by the
 * defaulted item model from the name espada_electrica.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.EspadaElectricaItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class EspadaElectricaGeoModel extends DefaultedItemGeoModel<EspadaElectricaItem> {

	public EspadaElectricaGeoModel() {
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "espada_electrica"));
	}
}
