/*
 * Stone fluid pipe block entity: it binds the TUBERIA_FLUIDO_PIEDRA type and returns a transfer
 * rate of 30. All other behaviour is inherited from AbstractFluidPipeBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Tubería de Fluido PIEDRA — 30 mB/tick. */
public class TuberiaFluidoPiedraBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoPiedraBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA.get(), pos, state);
	}

	@Override public int getTransferRate() { return 30; }
}
