package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Destilador solar: carga de agua a la izquierda, envasado de destilada (baldes y celdas) a la derecha. */
public class GUIDestiladorSolarMenu extends MaquinaMenu {
	public GUIDestiladorSolarMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_DESTILADOR_SOLAR.get(), id, inv, leerPos(extraData), 6);
		slot(0, 16, 39);
		salida(1, 16, 60);
		slot(2, 140, 39);
		salida(3, 140, 57);
		slot(4, 158, 39);
		salida(5, 158, 57);
		inventarioJugador(inv, XL);
	}
}
