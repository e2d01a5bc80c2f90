package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;

/** Tubería de ítems de diamante: clasifica por filtros; clic derecho abre su GUI de 54 filtros. */
public class TuberiaDiamanteV1Block extends AbstractItemPipeBlock {
	public TuberiaDiamanteV1Block() {
		super(TuberiaDiamanteV1BlockEntity::new, tickDe(TuberiaDiamanteV1BlockEntity.class, TuberiaDiamanteV1BlockEntity::serverTick));
	}
}
