// Stand-in for Minecraft (net.minecraft.client.renderer.entity), written from this mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity. The base draws nothing (name tags are not drawn here). */
public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher entityRenderDispatcher;
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.entityRenderDispatcher = context.getEntityRenderDispatcher();
    }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight) {
    }

    public abstract ResourceLocation getTextureLocation(T entity);

    public EntityRenderDispatcher getDispatcher() {
        return entityRenderDispatcher;
    }

    /** Shadow radius set by the renderer (inspection). */
    public float shadowRadius() {
        return shadowRadius;
    }
}
