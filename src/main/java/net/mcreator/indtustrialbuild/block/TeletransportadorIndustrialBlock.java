package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Teletransportador Industrial. El enlace (Núcleo de Enlace) y el viaje los manejan
 * NucleoDeEnlaceHandler y TeletransportadorHandler; el bloque solo guarda su block entity. Al
 * romperlo, el teletransportador enlazado con él se queda sin destino.
 */
public class TeletransportadorIndustrialBlock extends PiezaEstructuraBlock {
	public TeletransportadorIndustrialBlock() {
		super(PiezaEstructuraBlock.metal().noOcclusion(), TeletransportadorIndustrialBlockEntity::new);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (!state.is(newState.getBlock()) && level instanceof ServerLevel sl
				&& sl.getBlockEntity(pos) instanceof TeletransportadorIndustrialBlockEntity propio && propio.tieneDestino()) {
			ServerLevel otroMundo = sl.getServer().getLevel(propio.getDestinoDim());
			if (otroMundo != null && otroMundo.getBlockEntity(propio.getDestinoPos()) instanceof TeletransportadorIndustrialBlockEntity pareja
					&& pos.equals(pareja.getDestinoPos()) && sl.dimension().equals(pareja.getDestinoDim())) {
				pareja.limpiarDestino();
				otroMundo.sendBlockUpdated(pareja.getBlockPos(), pareja.getBlockState(), pareja.getBlockState(), 3);
			}
		}
		super.onRemove(state, level, pos, newState, moving);
	}
}
