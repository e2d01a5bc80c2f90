package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem de la Cabeza de la torreta láser. */
public class TorretaLaserCabezaBlockItem extends BloqueSimpleItem {
	public TorretaLaserCabezaBlockItem(Block bloque) {
		super(bloque, "Torreta Láser: Cabeza",
				"Dispara a los mobs hostiles a menos de 24 bloques",
				"200 EU por disparo, de la Base");
	}
}
