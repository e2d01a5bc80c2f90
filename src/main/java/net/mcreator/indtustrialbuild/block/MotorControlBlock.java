package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MotorControlBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Motor de Combustión: panel de Control. Pegado al Central; clic abre su pantalla (tanques,
 * temperatura, interruptor) con los slots de batería y baldes.
 */
public class MotorControlBlock extends MaquinaFase0Block {
	public MotorControlBlock() {
		super("Control del Motor");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new MotorControlBlockEntity(pos, state);
	}
}
