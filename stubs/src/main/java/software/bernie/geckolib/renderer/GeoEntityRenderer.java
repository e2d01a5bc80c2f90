// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

/** Entity renderer for GeckoLib entities: turned to the entity's yaw; moving when it has horizontal motion. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    private int renderCount;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    @Override
    public long getInstanceId(T animatable) {
        return animatable.getId();
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight) {
        this.animatable = entity;
        entity.getAnimatableInstanceCache().getManagerForId(getInstanceId(entity)).setData(DataTickets.ENTITY, entity);
        defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        renderCount++;
    }

    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource,
            @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            int colour) {
        // This stub turns by getYRot without interpolating by partialTick, whereas GeckoLib uses
        // the lerped body rotation for living entities.
        if (!isReRender) poseStack.mulPose(Axis.YP.rotationDegrees(180f - animatable.getYRot()));
    }

    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable RenderType renderType,
            MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick,
            int packedLight, int packedOverlay, int colour) {
        if (isReRender) return;
        Vec3 motion = animatable.getDeltaMovement();
        // The limb swing is 0 here and the swing amount is the horizontal speed, so motion (0.03,
        // 0, 0.04) gives 0.05 and counts as moving; GeckoLib takes both from the walk animation
        // and treats the entity as moving only beyond ±0.15.
        float speed = (float) Math.sqrt(motion.x * motion.x + motion.z * motion.z);
        boolean moving = speed > 1.0E-3F;
        AnimationState<T> state = new AnimationState<>(animatable, 0, speed, partialTick, moving);
        this.model.handleAnimations(animatable, getInstanceId(animatable), state, partialTick);
    }

    /** Times this renderer drew an entity (inspection). */
    public int getRenderCount() {
        return renderCount;
    }
}
