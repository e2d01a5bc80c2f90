package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoPiedraLisaBlockEntity;

/** Tubería de fluido de piedra lisa: transporte pasivo. */
public class TuberiaFluidoPiedraLisaBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoPiedraLisaBlock() {
		super(TuberiaFluidoPiedraLisaBlockEntity::new);
	}
}
