package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Compresor: entrada, batería, salida y 4 mejoras (los slots 7 y 8 del block entity no se muestran). */
public class GUICompresorMenu extends MaquinaMenu {
	public GUICompresorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_COMPRESOR.get(), id, inv, leerPos(extraData), 9);
		slot(0, 20, 40);
		slot(1, 20, 76);
		salida(2, 92, 58);
		for (int i = 0; i < 4; i++)
			slot(3 + i, 124, 40 + 18 * i);
		inventarioJugador(inv, STD);
	}
}
