package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Calentador eléctrico: batería ("CELDA") y una grilla de 5x2 bobinas, una por slot. */
public class GUICalentadorElectricoMenu extends MaquinaMenu {
	public GUICalentadorElectricoMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_CALENTADOR_ELECTRICO.get(), id, inv, leerPos(extraData), 11);
		slot(0, 40, 94);
		for (int i = 0; i < 10; i++)
			slot(1 + i, 40 + 18 * (i % 5), 40 + 18 * (i / 5), 1);
		inventarioJugador(inv, STD);
	}
}
