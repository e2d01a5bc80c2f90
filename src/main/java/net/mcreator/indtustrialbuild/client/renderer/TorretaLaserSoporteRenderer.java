/*
 * Bakes the turret support model from the renderer context and passes it, with the suffix
 * "soporte", to the shared fixed-piece renderer that orients and draws it.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserSoporteBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/* Renderer del soporte de la torreta: la columna fija. */
public class TorretaLaserSoporteRenderer extends TorretaLaserPiezaRenderer<TorretaLaserSoporteBlockEntity> {
	public TorretaLaserSoporteRenderer(BlockEntityRendererProvider.Context ctx) {
		// The suffix gives the texture path ending in torreta_laser_soporte_texture.png.
		super(new Modeltorreta_laser_soporte<>(ctx.bakeLayer(Modeltorreta_laser_soporte.LAYER_LOCATION)), "soporte");
	}
}
