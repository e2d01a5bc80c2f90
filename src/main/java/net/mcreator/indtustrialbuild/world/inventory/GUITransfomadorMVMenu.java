/*
 * Holds no machine slots, just the standard player inventory, so quick-moving from the player
 * targets an empty range and does nothing.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Transformador MT↔AT: sin slots; el modo va por paquete. */
public class GUITransfomadorMVMenu extends MaquinaMenu {
	public GUITransfomadorMVMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.GUI_TRANSFOMADOR_MV.get(), id, inv, leerPos(extraData), 0);
		inventarioJugador(inv, STD);
	}
}
