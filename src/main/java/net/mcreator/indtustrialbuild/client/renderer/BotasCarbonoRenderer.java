/*
 * Renders BotasCarbonoItem as GeckoLib armour using BotasCarbonoGeoModel. The right-boot accessor
 * returns the model's left_boot bone, the left accessor returns right_boot, and both leg accessors
 * reuse the boot bones. Static scale and offset fields, shared by every instance, adjust the pose
 * after GeckoLib's own pre-render setup.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.BotasCarbonoItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class BotasCarbonoRenderer extends GeoArmorRenderer<BotasCarbonoItem> {
    public BotasCarbonoRenderer() {
        super(new BotasCarbonoGeoModel());
    }

    public GeoBone getRightBootBone(GeoModel<BotasCarbonoItem> model) {
        return model.getBone("left_boot").orElse(null);
    }

    public GeoBone getLeftBootBone(GeoModel<BotasCarbonoItem> model) {
        return model.getBone("right_boot").orElse(null);
    }

    public GeoBone getRightLegBone(GeoModel<BotasCarbonoItem> model) {
        return getRightBootBone(model);
    }

    public GeoBone getLeftLegBone(GeoModel<BotasCarbonoItem> model) {
        return getLeftBootBone(model);
    }

    /**
     * The defaults of 1 and 0 leave the pose untouched.
     */
    public static float scaleX = 1.0f, scaleY = 1.0f, scaleZ = 1.0f;
    public static float offsetX = 0.0f, offsetY = 0.0f, offsetZ = 0.0f;

    @Override
    public void preRender(PoseStack poseStack, BotasCarbonoItem animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        // Scaling comes before translating, so the offset is in scaled units. For example, scaleY
        // 2 with offsetY 0.5 moves the model by 1.0 in the unscaled frame.
        if (scaleX != 1.0f || scaleY != 1.0f || scaleZ != 1.0f)
            poseStack.scale(scaleX, scaleY, scaleZ);
        if (offsetX != 0.0f || offsetY != 0.0f || offsetZ != 0.0f)
            poseStack.translate(offsetX, offsetY, offsetZ);
    }
}
