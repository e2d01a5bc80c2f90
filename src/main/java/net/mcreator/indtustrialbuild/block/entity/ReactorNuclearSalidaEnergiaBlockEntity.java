package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Salida de EU del reactor: hasta 200000 EU, entregados en transmisión (2048 V, 2 A). */
public class ReactorNuclearSalidaEnergiaBlockEntity extends SalidaEnergiaBlockEntity {
	public ReactorNuclearSalidaEnergiaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_SALIDA_ENERGIA.get(), pos, state, 200000, 2048, 2, "REACTOR - SALIDA DE ENERGIA");
	}
}
