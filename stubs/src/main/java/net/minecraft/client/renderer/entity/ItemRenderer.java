// Stand-in for Minecraft (net.minecraft.client.renderer.entity), written from this mod's calls.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.model.data.ModelData;

/**
 * Draws item stacks: the item's baked model quads into the block-atlas entity buffer, or, when the
 * item registered a custom renderer (IClientItemExtensions), that renderer's renderByItem.
 */
public class ItemRenderer {
    private final ModelManager modelManager;
    private final ModelBlockRenderer quadWriter = new ModelBlockRenderer();
    private int rendered;
    private ItemStack lastRendered = ItemStack.EMPTY;

    public ItemRenderer(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    /**
     * The level, entity and seed are ignored and no item overrides are resolved, unlike Minecraft.
     */
    public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        if (stack.isEmpty()) return modelManager.getMissingModel();
        return modelManager.getModel(ModelResourceLocation.inventory(BuiltInRegistries.ITEM.getKey(stack.getItem())));
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
            PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        if (stack.isEmpty()) return;
        render(stack, displayContext, false, poseStack, bufferSource, packedLight, packedOverlay,
                getModel(stack, level, null, seed));
    }

    public void render(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay, BakedModel model) {
        if (stack.isEmpty()) return;
        poseStack.pushPose();
        try {
            // Here displayContext and leftHand are ignored and no glint is drawn, whereas
            // Minecraft first applies the model's display transform.
            poseStack.translate(-0.5F, -0.5F, -0.5F);
            BlockEntityWithoutLevelRenderer custom = customRenderer(stack);
            if (custom != null) {
                custom.renderByItem(stack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
            } else {
                // This stub always uses one cutout buffer, while Minecraft picks the render type
                // from the model.
                quadWriter.renderModel(poseStack.last(),
                        bufferSource.getBuffer(RenderType.entityCutoutNoCull(TextureAtlas.LOCATION_BLOCKS)), null, model,
                        1f, 1f, 1f, packedLight, packedOverlay, ModelData.EMPTY, null);
            }
        } finally {
            poseStack.popPose();
        }
        rendered++;
        lastRendered = stack.copy();
    }

    /** The item's own renderer when its client extensions give one other than the plain base class. */
    @Nullable
    private static BlockEntityWithoutLevelRenderer customRenderer(ItemStack stack) {
        BlockEntityWithoutLevelRenderer r = IClientItemExtensions.of(stack).getCustomRenderer();
        return r != null && r.getClass() != BlockEntityWithoutLevelRenderer.class ? r : null;
    }

    /** Stacks drawn so far (inspection). */
    public int renderedCount() {
        return rendered;
    }

    /** A copy of the last stack drawn (inspection). */
    public ItemStack lastRendered() {
        return lastRendered;
    }
}
