/*
 * Adds container slots in index order: container 0 and supply 3 at y 56, battery 1 below at (16,
 * 106), and output-only 2 at (126, 56). The XL layout starts the player inventory at x 64.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Máquina enlatadora (panel XL): contenedor, batería, salida e insumo. */
public class GUIMaquinaEnlatadoraMenu extends MaquinaMenu {
	public GUIMaquinaEnlatadoraMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_MAQUINA_ENLATADORA.get(), id, inv, leerPos(extraData), 4);
		slot(0, 44, 56);
		slot(1, 16, 106);
		salida(2, 126, 56);
		slot(3, 68, 56);
		inventarioJugador(inv, XL);
	}
}
