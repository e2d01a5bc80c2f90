/*
 * Ties ItemPipeRenderer to TuberiaRutaBlockEntity; the constructor only hands the provider context
 * to the parent.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TuberiaRutaBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class TuberiaRutaRenderer extends ItemPipeRenderer<TuberiaRutaBlockEntity> {
	public TuberiaRutaRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}
}
