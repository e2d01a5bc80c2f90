/*
 * Puts the electric furnace on the shared machine base with HornoElectricoBlockEntity as its block
 * entity. Every server tick calls HornoElectricoProcedure with the block's integer coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.HornoElectricoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.HornoElectricoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HornoElectricoBlock extends MaquinaFase0Block {
	public HornoElectricoBlock() {
		super("Horno Eléctrico");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new HornoElectricoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only coordinates reach the procedure; on the client or for another type no ticker is
		// returned.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.HORNO_ELECTRICO.get(),
				(l, p, s, be) -> HornoElectricoProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
