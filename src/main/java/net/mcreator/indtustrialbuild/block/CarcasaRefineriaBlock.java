package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CarcasaRefineriaBlockEntity;

/** Refinería: pared de la estructura 3x3x6 (el controlador la busca por tipo de bloque). */
public class CarcasaRefineriaBlock extends PiezaEstructuraBlock {
	public CarcasaRefineriaBlock() {
		super(CarcasaRefineriaBlockEntity::new);
	}
}
