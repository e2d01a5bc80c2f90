/*
 * Registers the solid-fuel generator as a machine on the shared base, with GeneradorBlockEntity as
 * its block entity. Each server tick runs GeneradorMaquinaProcedure at the block's coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.GeneradorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.GeneradorMaquinaProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Generador: quema combustible sólido y entrega 32 EU/t a la red. */
public class GeneradorBlock extends MaquinaFase0Block {
	public GeneradorBlock() {
		super("Generador");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new GeneradorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Nothing from the block entity is passed; the procedure works from the coordinates alone.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.GENERADOR.get(),
				(l, p, s, be) -> GeneradorMaquinaProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
