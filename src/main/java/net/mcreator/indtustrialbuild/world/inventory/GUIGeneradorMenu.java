/*
 * Adds container slot 1 before slot 0, so menu index 0 is container slot 1 at x 16. Both accept
 * what canPlaceItem allows, and the standard player inventory follows them.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Generador: combustible y batería RE. */
public class GUIGeneradorMenu extends MaquinaMenu {
	public GUIGeneradorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_GENERADOR.get(), id, inv, leerPos(extraData), 4);
		slot(1, 16, 100);
		slot(0, 40, 100);
		inventarioJugador(inv, STD);
	}
}
