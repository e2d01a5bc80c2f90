/*
 * Wooden fluid pipe block entity with a transfer rate of 10. It overrides canExtract to return
 * true for any level and position, so extraction never depends on redstone.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tubería de Fluido MADERA — extrae siempre.
 * Tasa: 10 mB/tick.
 */
public class TuberiaFluidoMaderaBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoMaderaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_MADERA.get(), pos, state);
	}

	/**
	 * At 10 mB per tick, moving 1000 mB takes 100 ticks.
	 */
	@Override public int getTransferRate() { return 10; }

	/** Extrae siempre, independientemente de redstone. */
	@Override
	public boolean canExtract(Level level, BlockPos pos) { return true; }
}
