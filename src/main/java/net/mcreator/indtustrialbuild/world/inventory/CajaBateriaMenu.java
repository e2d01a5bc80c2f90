package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Caja de batería (los cuatro tiers): 4 armaduras, 4 herramientas y una batería para cargar. */
public class CajaBateriaMenu extends MaquinaMenu {
	public CajaBateriaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.GUI_CAJA_BATERIA.get(), id, inv, leerPos(extraData), 9);
		for (int i = 0; i < 4; i++) {
			slot(i, 16 + 22 * i, 76);
			slot(4 + i, 16 + 22 * i, 98);
		}
		slot(8, 112, 76);
		inventarioJugador(inv, STD);
	}
}
