package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem del Soporte de la torreta láser. */
public class TorretaLaserSoporteBlockItem extends BloqueSimpleItem {
	public TorretaLaserSoporteBlockItem(Block bloque) {
		super(bloque, "Torreta Láser: Soporte",
				"Se apila entre la Base y la Cabeza (hasta 16)");
	}
}
