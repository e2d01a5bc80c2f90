/*
 * Declares the high-speed motor as a structure piece whose block entity comes from a constructor
 * reference. Its ticker runs MotorAltaVelocidadProcedure.tick with the level, position, state and
 * block entity.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MotorAltaVelocidadBlockEntity;
import net.mcreator.indtustrialbuild.procedures.MotorAltaVelocidadProcedure;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Motor de Alta Velocidad: gasta EU de la red (AT) y hace girar al Volante de Inercia pegado. Sin pantalla. */
public class MotorAltaVelocidadBlock extends PiezaEstructuraBlock {
	public MotorAltaVelocidadBlock() {
		super(MotorAltaVelocidadBlockEntity::new);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Unlike the coordinate-only procedures, this one receives the block entity itself; the
		// cast throws ClassCastException if the ticked entity is not a
		// MotorAltaVelocidadBlockEntity.
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.MOTOR_ALTA_VELOCIDAD.get(),
				(l, p, s, be) -> MotorAltaVelocidadProcedure.tick(l, p, s, (MotorAltaVelocidadBlockEntity) be));
	}
}
