/*
 * Renders the stock pipe, leaving every drawing and culling decision to ItemPipeRenderer for
 * TuberiaStockBlockEntity.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TuberiaStockBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class TuberiaStockRenderer extends ItemPipeRenderer<TuberiaStockBlockEntity> {
	public TuberiaStockRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}
}
