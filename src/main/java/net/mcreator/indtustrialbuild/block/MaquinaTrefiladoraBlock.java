/*
 * Registers the wire-drawing machine as a MaquinaFase0Block with its display name and its own
 * block entity. Each server tick is handed to TrefiladoraProcedure as plain coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.TrefiladoraProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MaquinaTrefiladoraBlock extends MaquinaFase0Block {
	public MaquinaTrefiladoraBlock() {
		super("Máquina Trefiladora");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new MaquinaTrefiladoraBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The lambda drops the state and the block entity and passes only x, y and z, so the
		// procedure gets nothing but the position to work from.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.MAQUINA_TREFILADORA.get(),
				(l, p, s, be) -> TrefiladoraProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
