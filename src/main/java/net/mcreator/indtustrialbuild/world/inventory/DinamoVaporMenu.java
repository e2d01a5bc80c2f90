/*
 * Steam dynamo menu with two machine slots side by side at y 100 and the standard player inventory
 * below; neither slot is output-only.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Dinamo de vapor: combustible y agua (balde o celda). */
public class DinamoVaporMenu extends MaquinaMenu {
	public DinamoVaporMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.DINAMO_VAPOR.get(), id, inv, leerPos(extraData), 2);
		slot(0, 16, 100);
		slot(1, 40, 100);
		inventarioJugador(inv, STD);
	}
}
