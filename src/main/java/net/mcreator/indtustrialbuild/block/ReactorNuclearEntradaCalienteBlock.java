package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaCalienteBlockEntity;

/** Reactor Nuclear: puerto por donde sale el refrigerante caliente. */
public class ReactorNuclearEntradaCalienteBlock extends PiezaEstructuraBlock {
	public ReactorNuclearEntradaCalienteBlock() {
		super(ReactorNuclearEntradaCalienteBlockEntity::new);
	}
}
