package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoDiamanteBlockEntity;

/** Tubería de fluido de diamante: filtro por cara; clic derecho abre su GUI. */
public class TuberiaFluidoDiamanteBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoDiamanteBlock() {
		super(TuberiaFluidoDiamanteBlockEntity::new);
	}
}
