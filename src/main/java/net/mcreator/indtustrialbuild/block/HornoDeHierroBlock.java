/*
 * Places the iron furnace on the shared machine base with HornoDeHierroBlockEntity as its block
 * entity. Every server tick calls HornoDeHierroProcedure with the block's integer coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.HornoDeHierroBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.HornoDeHierroProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HornoDeHierroBlock extends MaquinaFase0Block {
	public HornoDeHierroBlock() {
		super("Horno de Hierro");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new HornoDeHierroBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The procedure receives only coordinates; no ticker exists on the client.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.HORNO_DE_HIERRO.get(),
				(l, p, s, be) -> HornoDeHierroProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
