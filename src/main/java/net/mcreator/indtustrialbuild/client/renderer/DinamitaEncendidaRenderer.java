/*
 * Draws the lit dynamite entity through GeckoLib with its defaulted model and a small shadow.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.entity.DinamitaEncendidaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renderer GeckoLib de la dinamita encendida.
 */
public class DinamitaEncendidaRenderer extends GeoEntityRenderer<DinamitaEncendidaEntity> {

	public DinamitaEncendidaRenderer(EntityRendererProvider.Context context) {
		super(context, new DinamitaEncendidaGeoModel());
		// The radius is in blocks, so the shadow spans half a block.
		this.shadowRadius = 0.25f;
	}
}
