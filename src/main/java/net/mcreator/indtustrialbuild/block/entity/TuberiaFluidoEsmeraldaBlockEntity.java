package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Tubería de Fluido ESMERALDA — Extractor con redstone. Tasa: 150 mB/tick. */
public class TuberiaFluidoEsmeraldaBlockEntity extends AbstractFluidPipeBlockEntity {

	public TuberiaFluidoEsmeraldaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ESMERALDA.get(), pos, state);
	}

	@Override public int getTransferRate() { return 150; }

	/** Solo extrae en presencia de señal redstone. */
	@Override
	public boolean canExtract(Level level, BlockPos pos) {
		// Extraction happens only while the given position receives a redstone signal. It uses the
		// position passed in, not worldPosition.
		return level.hasNeighborSignal(pos);
	}
}
