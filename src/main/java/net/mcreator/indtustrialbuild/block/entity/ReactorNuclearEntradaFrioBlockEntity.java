package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Entrada de refrigerante frío del reactor: las tuberías la llenan y el reactor la gasta. */
public class ReactorNuclearEntradaFrioBlockEntity extends PuertoFluidoBlockEntity {
	public ReactorNuclearEntradaFrioBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_ENTRADA_FRIO.get(), pos, state, ReactorNuclearCentralBlockEntity.TANQUE_MAX,
				IndtustrialbuildModFluids.REFRIGERANTE, "REACTOR - ENTRADA FRIO", "REFRIG. FRIO", 0xFF33CCFF);
	}
}
