package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Salida de EU del motor de combustión: hasta 60000 EU, entregados en MT (128 V). */
public class MotorSalidaEnergiaBlockEntity extends SalidaEnergiaBlockEntity {
	public MotorSalidaEnergiaBlockEntity(BlockPos pos, BlockState state) {
		// 4 A a 128 V dejan salir los 400 EU/t del motor a pleno.
		super(IndtustrialbuildModBlockEntities.MOTOR_SALIDA_ENERGIA.get(), pos, state, 60000, 128, 4, "MOTOR - SALIDA DE ENERGIA");
	}
}
