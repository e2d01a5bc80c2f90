/*
 * Declares the crusher machine block: each placed block gets a TrituradoraBlockEntity, and the
 * per-tick work is handed to TrituradoraInteligenteV2Procedure with the level and the block's
 * integer coordinates instead of the entity.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.TrituradoraInteligenteV2Procedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TrituradoraBlock extends MaquinaFase0Block {
	public TrituradoraBlock() {
		super("Trituradora");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TrituradoraBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The lambda ignores its state and block entity arguments. The procedure must read
		// whatever it needs from the level at these coordinates on each tick.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.TRITURADORA.get(),
				(l, p, s, be) -> TrituradoraInteligenteV2Procedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
