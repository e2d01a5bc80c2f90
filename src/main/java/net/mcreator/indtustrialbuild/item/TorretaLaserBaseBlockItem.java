package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem de la Base de la torreta láser (su nombre lo usa también el bloque). */
public class TorretaLaserBaseBlockItem extends BloqueSimpleItem {
	public TorretaLaserBaseBlockItem(Block bloque) {
		super(bloque, "Torreta Láser: Base",
				"Guarda la energía de la torreta (200.000 EU)",
				"AT: hasta 512 V");
	}
}
