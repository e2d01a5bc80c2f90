package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Horno de inducción: línea A arriba (entrada 0, salida 2) y línea B abajo (entrada 1, salida 3). */
public class HornoInduccionMenu extends MaquinaMenu {
	public HornoInduccionMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.HORNO_INDUCCION.get(), id, inv, leerPos(extraData), 4);
		slot(0, 20, 60);
		salida(2, 64, 60);
		slot(1, 20, 86);
		salida(3, 64, 86);
		inventarioJugador(inv, STD);
	}
}
