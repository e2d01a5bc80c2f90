/*
 * Puts the industrial washer on the shared machine base with LavadoraIndustrialBlockEntity as its
 * block entity. Every server tick calls LavadoraIndustrialProcedure with the block's integer
 * coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.LavadoraIndustrialProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class LavadoraIndustrialBlock extends MaquinaFase0Block {
	public LavadoraIndustrialBlock() {
		super("Lavadora Industrial");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new LavadoraIndustrialBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only coordinates reach the procedure; there is no ticker on the client or for another
		// block entity type.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.LAVADORA_INDUSTRIAL.get(),
				(l, p, s, be) -> LavadoraIndustrialProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
