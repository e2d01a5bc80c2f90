/*
 * Draws the nomad merchant through GeckoLib with its defaulted model and a ground shadow of radius
 * 0.5 set in the constructor.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MercaderNomadeRenderer extends GeoEntityRenderer<MercaderNomadeEntity> {

    public MercaderNomadeRenderer(EntityRendererProvider.Context context) {
        super(context, new MercaderNomadeGeoModel());
        this.shadowRadius = 0.5f;
    }
}
