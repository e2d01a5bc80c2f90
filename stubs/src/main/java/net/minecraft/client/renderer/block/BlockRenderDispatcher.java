// Stand-in for Minecraft (net.minecraft.client.renderer.block), written from this mod's calls.
package net.minecraft.client.renderer.block;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

/** Renders single block models through the model renderer. */
public class BlockRenderDispatcher {
    private final BlockModelShaper blockModelShaper;
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    private int singleBlocksRendered;

    public BlockRenderDispatcher(BlockModelShaper blockModelShaper) {
        this.blockModelShaper = blockModelShaper;
    }

    public BlockModelShaper getBlockModelShaper() {
        return blockModelShaper;
    }

    public ModelBlockRenderer getModelRenderer() {
        return modelRenderer;
    }

    public BakedModel getBlockModel(BlockState state) {
        return blockModelShaper.getBlockModel(state);
    }

    /** NeoForge form: draws the block's model with every render type it uses (or the one given). */
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight, int packedOverlay, ModelData modelData, @Nullable RenderType renderType) {
        if (state.getRenderShape() != RenderShape.MODEL) return;
        BakedModel model = getBlockModel(state);
        singleBlocksRendered++;
        for (RenderType rt : model.getRenderTypes(state, RandomSource.create(42L), modelData)) {
            modelRenderer.renderModel(poseStack.last(), bufferSource.getBuffer(renderType != null ? renderType : rt),
                    state, model, 1f, 1f, 1f, packedLight, packedOverlay, modelData, rt);
        }
    }

    /** How many single blocks were drawn so far (inspection). */
    public int singleBlocksRendered() {
        return singleBlocksRendered;
    }
}
