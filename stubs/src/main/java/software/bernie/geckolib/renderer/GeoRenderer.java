// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;

/**
 * The shared render pass of the GeckoLib renderers: bake the model, pick the render type for the
 * texture, ask for its buffer, then preRender, actuallyRender (one animation pass) and postRender.
 */
public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    T getAnimatable();

    /** Which animation manager of the animatable's cache is used. */
    default long getInstanceId(T animatable) {
        return animatable.hashCode();
    }

    default ResourceLocation getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable);
    }

    default RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource,
            float partialTick) {
        return getGeoModel().getRenderType(animatable, texture);
    }

    default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource,
            @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            int colour) {
    }

    default void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable RenderType renderType,
            MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick,
            int packedLight, int packedOverlay, int colour) {
        if (!isReRender) {
            AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, false);
            getGeoModel().handleAnimations(animatable, getInstanceId(animatable), state, partialTick);
        }
        // cubes are not read from the geo files (the mod's are blank), so there is nothing to write
    }

    default void postRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource,
            @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            int colour) {
    }

    default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource,
            @Nullable RenderType renderType, @Nullable VertexConsumer buffer, float yaw, float partialTick, int packedLight) {
        poseStack.pushPose();
        try {
            // Overlay is always NO_OVERLAY and colour is fixed at -1 here; GeckoLib asks
            // getPackedOverlay and getRenderColor, so entities show no hurt tint in this stub.
            int packedOverlay = OverlayTexture.NO_OVERLAY;
            GeoModel<T> geoModel = getGeoModel();
            BakedGeoModel model = geoModel.getBakedModel(geoModel.getModelResource(animatable));
            if (renderType == null) renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
            if (buffer == null && renderType != null) buffer = bufferSource.getBuffer(renderType);
            preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, -1);
            actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight,
                    packedOverlay, -1);
            // Unlike GeckoLib, no pre- or post-render events are fired and no renderFinal step
            // follows the pass.
            postRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, -1);
        } finally {
            poseStack.popPose();
        }
    }
}
