/*
 * Induction furnace machine on the shared base, with its block entity type registered in
 * IndtustrialbuildCustomBlockEntities. Its server ticker is HornoInduccionProcedure.tick itself,
 * so all per-tick work lives there.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.HornoInduccionBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.HornoInduccionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Horno de Inducción (MT): dos líneas de fundición con un solo calor; la redstone lo mantiene caliente. */
public class HornoInduccionBlock extends MaquinaFase0Block {
	public HornoInduccionBlock() {
		super("Horno de Inducción");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new HornoInduccionBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The method reference matches the ticker signature (level, position, state, block entity)
		// directly, so no lambda or cast is needed.
		return enServidor(level, type, IndtustrialbuildCustomBlockEntities.HORNO_INDUCCION.get(), HornoInduccionProcedure::tick);
	}
}
