/*
 * Smooth stone fluid pipe block entity: it binds the TUBERIA_FLUIDO_PIEDRA_LISA type and returns a
 * transfer rate of 40. All other behaviour is inherited from AbstractFluidPipeBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Tubería de Fluido PIEDRA LISA — 40 mB/tick. */
public class TuberiaFluidoPiedraLisaBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoPiedraLisaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA_LISA.get(), pos, state);
	}

	@Override public int getTransferRate() { return 40; }
}
