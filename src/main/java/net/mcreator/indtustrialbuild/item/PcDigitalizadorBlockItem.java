/*
 * Block item for the PC Digitalizador, built on BloqueSimpleItem with a fixed name and two extra
 * lines of text.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem del PC Digitalizador. */
public class PcDigitalizadorBlockItem extends BloqueSimpleItem {
	public PcDigitalizadorBlockItem(Block bloque) {
		super(bloque, "PC Digitalizador",
				"Digitaliza muestras en la biblioteca de la CNC",
				"BT: 2 EU/t encendido, 8 EU/t escaneando");
	}
}
