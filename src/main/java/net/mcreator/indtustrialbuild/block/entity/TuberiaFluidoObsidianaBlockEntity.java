package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tubería de Fluido OBSIDIANA — SUMIDERO / VOID.
 * Destruye el líquido que recibe.
 * Tasa: 0 mB/tick.
 */
public class TuberiaFluidoObsidianaBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoObsidianaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_OBSIDIANA.get(), pos, state);
	}

	/**
	 * A rate of 0 together with isVoid means received fluid is destroyed rather than passed on.
	 */
	@Override public int getTransferRate() { return 0; }
	@Override public boolean isVoid()        { return true; }
}
