/*
 * Adds nothing of its own to the supplier pipe renderer: ItemPipeRenderer does all the work for
 * TuberiaProveedoraBlockEntity.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TuberiaProveedoraBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class TuberiaProveedoraRenderer extends ItemPipeRenderer<TuberiaProveedoraBlockEntity> {
	public TuberiaProveedoraRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}
}
