package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoEsmeraldaBlockEntity;

/** Tubería de fluido de esmeralda: extrae con señal de redstone. */
public class TuberiaFluidoEsmeraldaBlock extends AbstractFluidPipeBlock {
	public TuberiaFluidoEsmeraldaBlock() {
		super(TuberiaFluidoEsmeraldaBlockEntity::new);
	}
}
