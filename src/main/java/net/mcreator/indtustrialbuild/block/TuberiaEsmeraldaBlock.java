package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;

/** Tubería de ítems de esmeralda: extrae con redstone y EU. */
public class TuberiaEsmeraldaBlock extends AbstractItemPipeBlock {
	public TuberiaEsmeraldaBlock() {
		super(TuberiaEsmeraldaBlockEntity::new, tickDe(TuberiaEsmeraldaBlockEntity.class, TuberiaEsmeraldaBlockEntity::serverTick));
	}
}
