package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Centrífuga de gas: UF6 y celda de refrigerante entran; U-238, U-235 y la celda caliente salen. */
public class CentrifugaGasMenu extends MaquinaMenu {
	public CentrifugaGasMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.CENTRIFUGA_GAS.get(), id, inv, leerPos(extraData), 5);
		slot(0, 20, 96);
		slot(1, 42, 96);
		salida(2, 76, 96);
		salida(3, 98, 96);
		salida(4, 120, 96);
		inventarioJugador(inv, STD);
	}
}
