package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoMaderaBlockEntity;

/** Tubería de fluido de madera: extrae sola del tanque o máquina pegada. */
public class TuberiaFluidoMaderaBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoMaderaBlock() {
		super(TuberiaFluidoMaderaBlockEntity::new);
	}
}
