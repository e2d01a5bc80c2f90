/*
 * Bakes the turret base model from the renderer context and hands it, with the texture suffix
 * "base", to the shared fixed-piece renderer that orients and draws it.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/* Renderer de la base de la torreta: cuerpo y compuerta. */
public class TorretaLaserBaseRenderer extends TorretaLaserPiezaRenderer<TorretaLaserBaseBlockEntity> {
	public TorretaLaserBaseRenderer(BlockEntityRendererProvider.Context ctx) {
		// The suffix gives the texture path ending in torreta_laser_base_texture.png.
		super(new Modeltorreta_laser_base<>(ctx.bakeLayer(Modeltorreta_laser_base.LAYER_LOCATION)), "base");
	}
}
