package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem del Puesto de Operador de la torreta láser. */
public class TorretaLaserPuestoOperadorBlockItem extends BloqueSimpleItem {
	public TorretaLaserPuestoOperadorBlockItem(Block bloque) {
		super(bloque, "Torreta Láser: Puesto de Operador",
				"Pegado a la Cabeza: sentate para apuntarla a mano");
	}
}
