package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaObsidianaBlockEntity;

/** Tubería de ítems de obsidiana: destruye lo que le llega. */
public class TuberiaObsidianaBlock extends AbstractItemPipeBlock {
	public TuberiaObsidianaBlock() {
		super(TuberiaObsidianaBlockEntity::new, tickDe(TuberiaObsidianaBlockEntity.class, TuberiaObsidianaBlockEntity::serverTick));
	}
}
