/*
 * Adds no machine slots, only the standard player inventory, so the machine slot range is empty
 * and shift-click from the player finds no target and returns an empty stack.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Transformador AT↔TX: sin slots; el modo va por paquete. */
public class GUITransfomadorHVMenu extends MaquinaMenu {
	public GUITransfomadorHVMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.GUI_TRANSFOMADOR_HV.get(), id, inv, leerPos(extraData), 0);
		inventarioJugador(inv, STD);
	}
}
