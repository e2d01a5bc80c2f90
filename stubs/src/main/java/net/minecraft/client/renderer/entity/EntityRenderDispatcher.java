// Stand-in for Minecraft (net.minecraft.client.renderer.entity), written from this mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Finds the renderer of an entity (created on first use from {@link EntityRenderers}) and runs it. */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new ConcurrentHashMap<>();
    private final EntityRendererProvider.Context context;
    private int rendered;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, BlockRenderDispatcher blockRenderDispatcher,
            EntityModelSet entityModels) {
        this.context = new EntityRendererProvider.Context(this, itemRenderer, blockRenderDispatcher, entityModels);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityType<?> type = entity.getType();
        EntityRenderer<?> r = renderers.get(type);
        if (r == null) {
            EntityRendererProvider<?> provider = EntityRenderers.provider(type);
            if (provider == null) return null;
            r = renderers.computeIfAbsent(type, t -> EntityRenderers.create(provider, context));
        }
        return (EntityRenderer<? super T>) r;
    }

    /** Runs the entity's renderer translated to (x, y, z); returns quietly when it has no renderer. */
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        poseStack.pushPose();
        try {
            poseStack.translate(x, y, z);
            renderer.render(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
        } finally {
            poseStack.popPose();
        }
        rendered++;
    }

    /** Entities drawn so far (inspection). */
    public int renderedCount() {
        return rendered;
    }
}
