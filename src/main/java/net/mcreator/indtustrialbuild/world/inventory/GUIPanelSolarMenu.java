/*
 * A single machine slot, container index 0 at (16, 102), comes before the standard player
 * inventory. Shift-click moves items between that slot and the player.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Panel solar: batería RE. */
public class GUIPanelSolarMenu extends MaquinaMenu {
	public GUIPanelSolarMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_PANEL_SOLAR.get(), id, inv, leerPos(extraData), 1);
		slot(0, 16, 102);
		inventarioJugador(inv, STD);
	}
}
