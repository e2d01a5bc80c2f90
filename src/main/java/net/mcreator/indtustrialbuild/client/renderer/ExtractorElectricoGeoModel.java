/*
 * Points GeckoLib at the electric extractor's model, texture and animation, all resolved by the
 * defaulted item model from the name extractor_electrico.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.ExtractorElectricoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class ExtractorElectricoGeoModel extends DefaultedItemGeoModel<ExtractorElectricoItem> {

	public ExtractorElectricoGeoModel() {
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "extractor_electrico"));
	}
}
