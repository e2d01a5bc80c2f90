// Stand-in for Minecraft (net.minecraft.client.renderer.blockentity), written from this mod's calls.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Finds the renderer of a block entity (created on first use from {@link BlockEntityRenderers})
 * and runs it with the light at the block entity's position.
 */
public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new ConcurrentHashMap<>();
    private final BlockEntityRendererProvider.Context context;
    private int rendered;

    public BlockEntityRenderDispatcher(EntityModelSet entityModelSet, BlockRenderDispatcher blockRenderDispatcher,
            ItemRenderer itemRenderer, EntityRenderDispatcher entityRenderDispatcher) {
        this.context = new BlockEntityRendererProvider.Context(this, blockRenderDispatcher, itemRenderer,
                entityRenderDispatcher, entityModelSet);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityType<?> type = blockEntity.getType();
        BlockEntityRenderer<?> r = renderers.get(type);
        if (r == null) {
            BlockEntityRendererProvider<?> provider = BlockEntityRenderers.provider(type);
            if (provider == null) return null;
            r = renderers.computeIfAbsent(type, t -> BlockEntityRenderers.create(provider, context));
        }
        return (BlockEntityRenderer<E>) r;
    }

    /**
     * Runs the block entity's renderer at the current pose (the caller places the pose stack), with
     * the packed light at its position and no overlay. Returns quietly when it has no renderer.
     */
    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer == null) return;
        Level level = blockEntity.getLevel();
        int light = level != null ? LevelRenderer.getLightColor(level, blockEntity.getBlockPos()) : LightTexture.FULL_BRIGHT;
        poseStack.pushPose();
        try {
            renderer.render(blockEntity, partialTick, poseStack, bufferSource, light, OverlayTexture.NO_OVERLAY);
        } finally {
            poseStack.popPose();
        }
        rendered++;
    }

    /** Block entities drawn so far (inspection). */
    public int renderedCount() {
        return rendered;
    }
}
