/*
 * Declares the combustion motor's energy output port as a structure piece. Its ticker reuses the
 * generic static SalidaEnergiaBlockEntity.tick rather than a motor-specific procedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MotorSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Motor de Combustión: puerto de Salida de EU; ofrece a la red en MT (128 V) lo que carga el motor. */
public class MotorSalidaEnergiaBlock extends PiezaEstructuraBlock {
	public MotorSalidaEnergiaBlock() {
		super(MotorSalidaEnergiaBlockEntity::new);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The registered type is MOTOR_SALIDA_ENERGIA, but the entity is cast to
		// SalidaEnergiaBlockEntity, so MotorSalidaEnergiaBlockEntity must be assignable to that
		// class or the cast fails at runtime.
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.MOTOR_SALIDA_ENERGIA.get(),
				(l, p, s, be) -> SalidaEnergiaBlockEntity.tick(l, p, s, (SalidaEnergiaBlockEntity) be));
	}
}
