/*
 * Renders BotasQuantumItem as GeckoLib armour, with the static flip flag choosing which model bone
 * each boot accessor returns. The pose and per-boot bone scales come from static fields shared by
 * every instance. preRender runs GeckoLib's setup first, then applies the global scale and offset.
 * It then writes the per-side scales onto whichever bones the accessors currently pick.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.BotasQuantumItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class BotasQuantumRenderer extends GeoArmorRenderer<BotasQuantumItem> {
    public BotasQuantumRenderer() {
        super(new BotasQuantumGeoModel());
    }

    /**
     * With flip true, the right accessors return the model's left_boot bone and the left accessors
     * return right_boot. With flip false, the names match.
     */
    public static boolean flip = true; // true si intercambiado
    public static float scaleX = 1.0f, scaleY = 1.0f, scaleZ = 1.0f;
    public static float offsetX = 0.0f, offsetY = 0.0f, offsetZ = 0.0f;
    public static float scaleDerX = 1.0f, scaleDerY = 1.0f, scaleDerZ = 1.0f;
    public static float scaleIzqX = 1.0f, scaleIzqY = 1.0f, scaleIzqZ = 1.0f;

    public GeoBone getRightBootBone(GeoModel<BotasQuantumItem> model) {
        return model.getBone(flip ? "left_boot" : "right_boot").orElse(null);
    }

    public GeoBone getLeftBootBone(GeoModel<BotasQuantumItem> model) {
        return model.getBone(flip ? "right_boot" : "left_boot").orElse(null);
    }

    public GeoBone getRightLegBone(GeoModel<BotasQuantumItem> model) {
        return getRightBootBone(model);
    }

    public GeoBone getLeftLegBone(GeoModel<BotasQuantumItem> model) {
        return getLeftBootBone(model);
    }

    private static void ajustarHueso(GeoBone bone, float sx, float sy, float sz) {
        // A bone name missing from the model comes back null from the accessors and is skipped
        // here.
        if (bone == null) return;
        bone.setScaleX(sx);
        bone.setScaleY(sy);
        bone.setScaleZ(sz);
    }

    @Override
    public void preRender(PoseStack poseStack, BotasQuantumItem animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);

        // Escala y offset global
        poseStack.scale(scaleX, scaleY, scaleZ);
        if (offsetX != 0.0f || offsetY != 0.0f || offsetZ != 0.0f) {
            poseStack.translate(offsetX, offsetY, offsetZ);
        }

        // Escalado individual de huesos
        ajustarHueso(getRightBootBone(getGeoModel()), scaleDerX, scaleDerY, scaleDerZ);
        ajustarHueso(getLeftBootBone(getGeoModel()), scaleIzqX, scaleIzqY, scaleIzqZ);
    }
}
