package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MotorEscapeBlockEntity;

/** Motor de Combustión: escape de gases; el motor echa humo por encima mientras anda. */
public class MotorEscapeBlock extends PiezaEstructuraBlock {
	public MotorEscapeBlock() {
		super(MotorEscapeBlockEntity::new);
	}
}
