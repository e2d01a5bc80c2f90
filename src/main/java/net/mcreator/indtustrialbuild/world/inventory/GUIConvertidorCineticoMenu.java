/*
 * Menu with no machine slots: it passes a slot count of 0 to MaquinaMenu and adds only the
 * standard player inventory, so the screen shows readings beside the player's items.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Convertidor cinético: sin slots propios, solo lecturas. */
public class GUIConvertidorCineticoMenu extends MaquinaMenu {
	public GUIConvertidorCineticoMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_CONVERTIDOR_CINETICO.get(), id, inv, leerPos(extraData), 0);
		inventarioJugador(inv, STD);
	}
}
