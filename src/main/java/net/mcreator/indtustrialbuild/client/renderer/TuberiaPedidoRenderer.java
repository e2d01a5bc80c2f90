/*
 * Renders the order pipe entirely through ItemPipeRenderer; this class only binds it to
 * TuberiaPedidoBlockEntity and passes the context on.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TuberiaPedidoBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class TuberiaPedidoRenderer extends ItemPipeRenderer<TuberiaPedidoBlockEntity> {
	public TuberiaPedidoRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}
}
