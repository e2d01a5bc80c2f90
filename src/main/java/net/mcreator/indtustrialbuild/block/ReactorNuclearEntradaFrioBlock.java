package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaFrioBlockEntity;

/** Reactor Nuclear: puerto de entrada del refrigerante frío. */
public class ReactorNuclearEntradaFrioBlock extends PiezaEstructuraBlock {
	public ReactorNuclearEntradaFrioBlock() {
		super(ReactorNuclearEntradaFrioBlockEntity::new);
	}
}
