package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Escape del motor de combustión: por acá salen los gases. */
public class MotorEscapeBlockEntity extends PiezaBlockEntity {
	public MotorEscapeBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.MOTOR_ESCAPE.get(), pos, state);
	}
}
