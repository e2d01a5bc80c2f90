/*
 * Menu of eight output-only slots in a 4x2 grid plus the player inventory in the XL layout,
 * openable from a network buffer on the client or from a position on the server.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** CNC: las ocho copias terminadas, en una grilla de 4x2; solo se sacan. */
public class CncMenu extends MaquinaMenu {
	public CncMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public CncMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.CNC.get(), id, inv, pos, 8);
		// Slot i goes to column i % 4 and row i / 4; for example slot 5 sits at x 118, y 57.
		for (int i = 0; i < 8; i++)
			salida(i, 100 + 18 * (i % 4), 39 + 18 * (i / 4));
		inventarioJugador(inv, XL);
	}
}
