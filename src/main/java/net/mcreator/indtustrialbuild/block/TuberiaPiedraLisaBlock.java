package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraLisaBlockEntity;

/** Tubería de ítems de piedra lisa: como la de piedra, pero no se une con ella (dos líneas pegadas). */
public class TuberiaPiedraLisaBlock extends AbstractItemPipeBlock {
	public TuberiaPiedraLisaBlock() {
		super(TuberiaPiedraLisaBlockEntity::new, tickDe(TuberiaPiedraLisaBlockEntity.class, TuberiaPiedraLisaBlockEntity::serverTick));
	}

	@Override
	protected boolean uneCon(AbstractItemPipeBlock otra) {
		return !(otra instanceof TuberiaPiedraBlock);
	}
}
