package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoObsidianaBlockEntity;

/** Tubería de fluido de obsidiana: destruye el fluido que le llega. */
public class TuberiaFluidoObsidianaBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoObsidianaBlock() {
		super(TuberiaFluidoObsidianaBlockEntity::new);
	}
}
