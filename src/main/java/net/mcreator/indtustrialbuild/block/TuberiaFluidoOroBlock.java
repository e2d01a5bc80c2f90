package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoOroBlockEntity;

/** Tubería de fluido de oro: transporte pasivo y rápido. */
public class TuberiaFluidoOroBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoOroBlock() {
		super(TuberiaFluidoOroBlockEntity::new);
	}
}
