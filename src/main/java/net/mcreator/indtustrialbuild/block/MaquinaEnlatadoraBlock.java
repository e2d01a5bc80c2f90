/*
 * Puts the canning machine on the shared machine base with MaquinaEnlatadoraBlockEntity as its
 * block entity. Every server tick calls MaquinaEnlatadoraProcedure with the block's integer
 * coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.MaquinaEnlatadoraProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MaquinaEnlatadoraBlock extends MaquinaFase0Block {
	public MaquinaEnlatadoraBlock() {
		super("Máquina Enlatadora");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new MaquinaEnlatadoraBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only coordinates reach the procedure; there is no ticker on the client or for another
		// block entity type.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.MAQUINA_ENLATADORA.get(),
				(l, p, s, be) -> MaquinaEnlatadoraProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
