package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Intercambiador de calor: la celda de refrigerante entra y la celda caliente sale. */
public class IntercambiadorCalorMenu extends MaquinaMenu {
	public IntercambiadorCalorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.INTERCAMBIADOR_CALOR.get(), id, inv, leerPos(extraData), 2);
		slot(0, 16, 39);
		salida(1, 86, 39);
		inventarioJugador(inv, STD);
	}
}
