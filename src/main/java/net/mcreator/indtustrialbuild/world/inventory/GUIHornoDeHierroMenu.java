/*
 * Input slot 0 sits above fuel slot 1 at x 16, and output slot 2 at (92, 44) refuses placement, so
 * items only leave it. The standard player inventory follows.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Horno de hierro: entrada, combustible debajo y salida. */
public class GUIHornoDeHierroMenu extends MaquinaMenu {
	public GUIHornoDeHierroMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_HORNO_DE_HIERRO.get(), id, inv, leerPos(extraData), 3);
		slot(0, 16, 39);
		slot(1, 16, 80);
		salida(2, 92, 44);
		inventarioJugador(inv, STD);
	}
}
