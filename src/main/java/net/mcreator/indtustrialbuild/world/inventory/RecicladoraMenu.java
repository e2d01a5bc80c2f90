/*
 * Input 0 at (20, 40), output-only scrap slot 1 at (92, 58), four upgrade slots, then the standard
 * player inventory.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Recicladora: entrada, chatarra de salida y 4 mejoras de subir frecuencia. */
public class RecicladoraMenu extends MaquinaMenu {
	public RecicladoraMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.RECICLADORA.get(), id, inv, leerPos(extraData), 6);
		slot(0, 20, 40);
		salida(1, 92, 58);
		// Upgrade i is container slot 2 + i, so the column holds slots 2 to 5 at y 40, 58, 76 and
		// 94.
		for (int i = 0; i < 4; i++)
			slot(2 + i, 124, 40 + 18 * i);
		inventarioJugador(inv, STD);
	}
}
