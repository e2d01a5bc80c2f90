package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ChimeneaRefineriaBlockEntity;

/** Refinería: chimenea de escape, la tapa 3x3 de la estructura. */
public class ChimeneaRefineriaBlock extends PiezaEstructuraBlock {
	public ChimeneaRefineriaBlock() {
		super(ChimeneaRefineriaBlockEntity::new);
	}
}
