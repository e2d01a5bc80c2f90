/*
 * Two machine slots, container indices 0 and 1, sit side by side at y 100 before the standard
 * player inventory, and each accepts only what the block entity's canPlaceItem allows for its
 * index.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Generador de gas: lava (balde o celda) y batería RE. */
public class GUIGeneradorGasMenu extends MaquinaMenu {
	public GUIGeneradorGasMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_GENERADOR_GAS.get(), id, inv, leerPos(extraData), 2);
		slot(0, 16, 100);
		slot(1, 40, 100);
		inventarioJugador(inv, STD);
	}
}
