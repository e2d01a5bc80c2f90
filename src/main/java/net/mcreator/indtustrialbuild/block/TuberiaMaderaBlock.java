package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;

/** Tubería de ítems de madera: extrae sola del inventario pegado, con EU. */
public class TuberiaMaderaBlock extends AbstractItemPipeBlock {
	public TuberiaMaderaBlock() {
		super(TuberiaMaderaBlockEntity::new, tickDe(TuberiaMaderaBlockEntity.class, TuberiaMaderaBlockEntity::serverTick));
	}
}
