package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraBlockEntity;

/** Tubería de ítems de piedra: transporte básico. No se une con la de piedra lisa. */
public class TuberiaPiedraBlock extends AbstractItemPipeBlock {
	public TuberiaPiedraBlock() {
		super(TuberiaPiedraBlockEntity::new, tickDe(TuberiaPiedraBlockEntity.class, TuberiaPiedraBlockEntity::serverTick));
	}

	@Override
	protected boolean uneCon(AbstractItemPipeBlock otra) {
		return !(otra instanceof TuberiaPiedraLisaBlock);
	}
}
