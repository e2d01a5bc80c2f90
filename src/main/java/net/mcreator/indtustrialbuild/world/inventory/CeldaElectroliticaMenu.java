package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Celda electrolítica: alúmina, electrodo de carbono y lingote de aluminio de salida. */
public class CeldaElectroliticaMenu extends MaquinaMenu {
	public CeldaElectroliticaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.CELDA_ELECTROLITICA.get(), id, inv, leerPos(extraData), 3);
		slot(0, 34, 62);
		slot(1, 34, 92);
		salida(2, 108, 76);
		inventarioJugador(inv, STD);
	}
}
