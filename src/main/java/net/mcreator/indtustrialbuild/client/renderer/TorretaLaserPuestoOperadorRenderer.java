/*
 * Bakes the operator station model from the renderer context and passes it, with the suffix
 * "puesto_operador", to the shared fixed-piece renderer, which orients and draws it.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserPuestoOperadorBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/* Renderer del puesto de operador: asiento, consola y mandos. */
public class TorretaLaserPuestoOperadorRenderer extends TorretaLaserPiezaRenderer<TorretaLaserPuestoOperadorBlockEntity> {
	public TorretaLaserPuestoOperadorRenderer(BlockEntityRendererProvider.Context ctx) {
		// The suffix gives
		// textures/entity/torreta_laser/torreta_laser_puesto_operador_texture.png.
		super(new Modeltorreta_laser_puesto_operador<>(ctx.bakeLayer(Modeltorreta_laser_puesto_operador.LAYER_LOCATION)), "puesto_operador");
	}
}
