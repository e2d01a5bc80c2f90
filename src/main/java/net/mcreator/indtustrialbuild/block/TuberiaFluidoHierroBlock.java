package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoHierroBlockEntity;

/** Tubería de fluido de hierro: transporte pasivo. */
public class TuberiaFluidoHierroBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoHierroBlock() {
		super(TuberiaFluidoHierroBlockEntity::new);
	}
}
