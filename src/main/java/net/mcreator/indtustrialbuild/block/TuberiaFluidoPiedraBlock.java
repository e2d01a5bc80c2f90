package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoPiedraBlockEntity;

/** Tubería de fluido de piedra: transporte pasivo. */
public class TuberiaFluidoPiedraBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoPiedraBlock() {
		super(TuberiaFluidoPiedraBlockEntity::new);
	}
}
