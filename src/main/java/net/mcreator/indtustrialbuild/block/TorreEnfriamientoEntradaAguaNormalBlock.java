package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaAguaNormalBlockEntity;

/** Torre de Enfriamiento: entrada de agua (sin pantalla; la torre vacía su tanque). */
public class TorreEnfriamientoEntradaAguaNormalBlock extends PiezaEstructuraBlock {
	public TorreEnfriamientoEntradaAguaNormalBlock() {
		super(TorreEnfriamientoEntradaAguaNormalBlockEntity::new);
	}
}
