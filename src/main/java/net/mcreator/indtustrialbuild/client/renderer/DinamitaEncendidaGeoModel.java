/*
 * Points GeckoLib at the lit dynamite's model, texture and animation, all resolved by the
 * defaulted model from the single name dinamita_encendida.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.entity.DinamitaEncendidaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DinamitaEncendidaGeoModel extends DefaultedEntityGeoModel<DinamitaEncendidaEntity> {

	public DinamitaEncendidaGeoModel() {
		super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "dinamita_encendida"));
	}
}
