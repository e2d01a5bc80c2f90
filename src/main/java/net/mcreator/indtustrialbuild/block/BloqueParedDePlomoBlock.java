package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.BloqueParedDePlomoBlockEntity;

/** Pared de Plomo: blindaje; la radiación no atraviesa una línea que pase por ella. */
public class BloqueParedDePlomoBlock extends PiezaEstructuraBlock {
	public BloqueParedDePlomoBlock() {
		super(PiezaEstructuraBlock.metal().strength(5f, 30f), BloqueParedDePlomoBlockEntity::new);
	}
}
