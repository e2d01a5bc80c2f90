package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaOroBlockEntity;

/** Tubería de ítems de oro: la rápida (un bloque cada 5 ticks). */
public class TuberiaOroBlock extends AbstractItemPipeBlock {
	public TuberiaOroBlock() {
		super(TuberiaOroBlockEntity::new, tickDe(TuberiaOroBlockEntity.class, TuberiaOroBlockEntity::serverTick));
	}
}
