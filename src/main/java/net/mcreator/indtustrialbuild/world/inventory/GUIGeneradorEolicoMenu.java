/*
 * Builds a menu with one machine slot, container index 0 at (16, 39), followed by the standard
 * player inventory. Shift-click moves items between that slot and the player.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Generador eólico: el rotor. */
public class GUIGeneradorEolicoMenu extends MaquinaMenu {
	public GUIGeneradorEolicoMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_GENERADOR_EOLICO.get(), id, inv, leerPos(extraData), 1);
		slot(0, 16, 39);
		inventarioJugador(inv, STD);
	}
}
