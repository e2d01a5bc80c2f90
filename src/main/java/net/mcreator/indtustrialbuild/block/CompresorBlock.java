/*
 * Compressor block: it registers under its display name and creates a CompresorBlockEntity for
 * each position. Its work happens in CompresorProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.CompresorProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CompresorBlock extends MaquinaFase0Block {
	public CompresorBlock() {
		super("Compresor");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CompresorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the level and integer block coordinates reach the procedure, so it has to read the
		// block entity back from the level.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.COMPRESOR.get(),
				(l, p, s, be) -> CompresorProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
