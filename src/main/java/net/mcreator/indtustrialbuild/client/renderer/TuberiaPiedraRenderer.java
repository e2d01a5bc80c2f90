/*
 * Renders the stone pipe: ItemPipeRenderer does all the drawing and sets the culling box, and this
 * class fixes the block entity type.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class TuberiaPiedraRenderer extends ItemPipeRenderer<TuberiaPiedraBlockEntity> {
	public TuberiaPiedraRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}
}
