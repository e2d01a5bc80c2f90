/*
 * Heat exchanger machine on the shared base: each server tick calls
 * IntercambiadorCalorProcedure.tick with the level, position, state and its own block entity, so
 * the procedure can read and change the block entity directly.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.IntercambiadorCalorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.IntercambiadorCalorProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Intercambiador de Calor: enfría la Centrífuga de Gas pegada con una Celda de Refrigerante. */
public class IntercambiadorCalorBlock extends MaquinaFase0Block {
	public IntercambiadorCalorBlock() {
		super("Intercambiador de Calor");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new IntercambiadorCalorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The cast is sound because enServidor returns this ticker only for INTERCAMBIADOR_CALOR.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.INTERCAMBIADOR_CALOR.get(),
				(l, p, s, be) -> IntercambiadorCalorProcedure.tick(l, p, s, (IntercambiadorCalorBlockEntity) be));
	}
}
