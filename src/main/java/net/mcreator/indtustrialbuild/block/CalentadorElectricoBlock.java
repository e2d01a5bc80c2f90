/*
 * Electric heater block: it registers under its display name and creates a
 * CalentadorElectricoBlockEntity for each position. Its tick logic lives in
 * CalentadorElectricoProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CalentadorElectricoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.CalentadorElectricoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CalentadorElectricoBlock extends MaquinaFase0Block {
	public CalentadorElectricoBlock() {
		super("Calentador Eléctrico");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CalentadorElectricoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The procedure gets only the level and integer coordinates, not the block entity, so any
		// per-block state it uses has to be read from the level at that position.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CALENTADOR_ELECTRICO.get(),
				(l, p, s, be) -> CalentadorElectricoProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
