package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.CascoCarbonoItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Casco de carbono puesto: el modelo GeckoLib casco_carbono sobre el hueso de la cabeza.
 */
public class CascoCarbonoRenderer extends GeoArmorRenderer<CascoCarbonoItem> {
    // Escala y desplazamiento aplicados en preRender (GeckoTuneRegistry los cambia en vivo).
    public static float scaleX = 1.0F;
    public static float scaleY = 1.0F;
    public static float scaleZ = 1.0F;
    public static float offsetX = 0.0F;
    public static float offsetY = 0.0F;
    public static float offsetZ = 0.0F;

    public CascoCarbonoRenderer() {
        super(new CascoCarbonoGeoModel());
    }

    @Override
    public GeoBone getHeadBone(GeoModel<CascoCarbonoItem> model) {
        // Null si el modelo no tiene hueso "head".
        return model.getBone("head").orElse(null);
    }

    @Override
    public void preRender(PoseStack poseStack, CascoCarbonoItem animatable, BakedGeoModel model,
            MultiBufferSource bufferSource, VertexConsumer buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay, colour);
        // Tras el super, sobre la pose del padre. La traslación va después de la escala, así que
        // el desplazamiento está en unidades escaladas.
        if (scaleX != 1.0F || scaleY != 1.0F || scaleZ != 1.0F) {
            poseStack.scale(scaleX, scaleY, scaleZ);
        }
        if (offsetX != 0.0F || offsetY != 0.0F || offsetZ != 0.0F) {
            poseStack.translate(offsetX, offsetY, offsetZ);
        }
    }
}
