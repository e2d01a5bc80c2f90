/*
 * Blast furnace machine block. The base class gets the display name, each placed block gets an
 * AltoHornoBlockEntity, and the ticker comes from the inherited enServidor helper, given the
 * ALTO_HORNO type and a lambda.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.AltoHornoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.AltoHornoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AltoHornoBlock extends MaquinaFase0Block {
	public AltoHornoBlock() {
		super("Alto Horno");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new AltoHornoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The lambda ignores the block entity and state and passes only the level and integer
		// coordinates to AltoHornoProcedure.execute, so the furnace's work is done in that
		// procedure.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.ALTO_HORNO.get(),
				(l, p, s, be) -> AltoHornoProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
