package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MotorEntradaCombustibleBlockEntity;

/** Motor de Combustión: puerto de Entrada de Combustible y refrigerante (el motor gasta sus tanques). */
public class MotorEntradaCombustibleBlock extends PiezaEstructuraBlock {
	public MotorEntradaCombustibleBlock() {
		super(MotorEntradaCombustibleBlockEntity::new);
	}
}
