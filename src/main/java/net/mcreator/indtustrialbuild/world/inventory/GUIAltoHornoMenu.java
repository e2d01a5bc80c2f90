package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Alto horno: fila de cuatro (hierro, celdas de aire, celdas vacías, acero) y fila de tres
 * (escoria y los dos slots libres). Celdas vacías, acero y escoria solo salen.
 */
public class GUIAltoHornoMenu extends MaquinaMenu {
	public GUIAltoHornoMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_ALTO_HORNO.get(), id, inv, leerPos(extraData), 7);
		slot(0, 20, 96);
		slot(1, 42, 96);
		salida(2, 64, 96);
		salida(3, 86, 96);
		salida(4, 20, 118);
		slot(5, 42, 118);
		slot(6, 64, 118);
		inventarioJugador(inv, STD);
	}
}
