package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Puerto del refrigerante caliente del reactor (pese al nombre es una salida): el reactor lo llena. */
public class ReactorNuclearEntradaCalienteBlockEntity extends PuertoFluidoBlockEntity {
	public ReactorNuclearEntradaCalienteBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get(), pos, state, ReactorNuclearCentralBlockEntity.TANQUE_MAX,
				IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE, "REACTOR - SALIDA CALIENTE", "REFRIG. CALIENTE", 0xFFFF6633);
	}
}
