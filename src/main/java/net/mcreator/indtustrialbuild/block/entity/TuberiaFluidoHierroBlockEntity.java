/*
 * Iron fluid pipe block entity: it binds the TUBERIA_FLUIDO_HIERRO type and sets a transfer rate
 * of 60. All other behaviour comes from AbstractFluidPipeBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Tubería de Fluido HIERRO — 60 mB/tick. */
public class TuberiaFluidoHierroBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoHierroBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_HIERRO.get(), pos, state);
	}

	@Override public int getTransferRate() { return 60; }
}
