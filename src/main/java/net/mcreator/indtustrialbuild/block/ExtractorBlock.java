/*
 * Wires the extractor into the shared machine base: its block entity is an ExtractorBlockEntity
 * and each server tick runs ExtractorProcedure at the block's position.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ExtractorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.ExtractorProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ExtractorBlock extends MaquinaFase0Block {
	public ExtractorBlock() {
		super("Extractor");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ExtractorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the coordinates reach the procedure; on the client or for another block entity type
		// enServidor yields no ticker.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.EXTRACTOR.get(),
				(l, p, s, be) -> ExtractorProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
