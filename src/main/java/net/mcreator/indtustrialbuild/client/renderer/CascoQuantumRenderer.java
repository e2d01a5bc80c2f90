/*
 * Draws CascoQuantumItem as GeckoLib armor using CascoQuantumGeoModel, then enlarges and shifts it
 * in preRender after the base setup has run. The six public static fields are shared by every
 * instance and read on each preRender call, so a change applies to the next render.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.CascoQuantumItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CascoQuantumRenderer extends GeoArmorRenderer<CascoQuantumItem> {
    // Escala y desplazamiento aplicados en preRender
    public static float scaleX = 1.16f;
    public static float scaleY = 1.26f;
    public static float scaleZ = 1.08f;
    public static float offsetX = 0.00f;
    public static float offsetY = 0.04f;
    public static float offsetZ = 0.01f;

    public CascoQuantumRenderer() {
        super(new CascoQuantumGeoModel());
    }

    /**
     * Returns null instead of an empty Optional when the model has no bone named "head".
     */
    public GeoBone getHeadBone(GeoModel<CascoQuantumItem> model) {
        return model.getBone("head").orElse(null);
    }

    @Override
    public void preRender(PoseStack poseStack, CascoQuantumItem animatable, BakedGeoModel model,
            MultiBufferSource bufferSource, VertexConsumer buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay, colour);
        // The scale comes before the translate, so offsets are in scaled units: offsetY 0.04 times
        // scaleY 1.26 moves about 0.050.
        poseStack.scale(scaleX, scaleY, scaleZ);
        // The translate is skipped when all three offsets are zero.
        if (offsetX != 0 || offsetY != 0 || offsetZ != 0) {
            poseStack.translate(offsetX, offsetY, offsetZ);
        }
    }
}
