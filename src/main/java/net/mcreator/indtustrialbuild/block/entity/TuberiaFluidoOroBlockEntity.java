/*
 * Gold fluid pipe block entity: it binds the TUBERIA_FLUIDO_ORO type, returns a transfer rate of
 * 100 and overrides getTransitDelayTicks to 2. Everything else is inherited from
 * AbstractFluidPipeBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tubería de Fluido ORO — 100 mB/tick.
 * Tiene un retardo de tránsito de 2 ticks.
 */
public class TuberiaFluidoOroBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoOroBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ORO.get(), pos, state);
	}

	@Override public int getTransferRate()      { return 100; }
	@Override public int getTransitDelayTicks() { return 2; }
}
