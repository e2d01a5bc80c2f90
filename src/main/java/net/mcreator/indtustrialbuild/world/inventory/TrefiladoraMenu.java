package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Trefiladora: entrada, batería, salida y 4 mejoras (el slot 7 no se muestra); el modo va por TrefiladoraModoPacket. */
public class TrefiladoraMenu extends MaquinaMenu {
	public TrefiladoraMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.TREFILADORA.get(), id, inv, leerPos(extraData), 8);
		slot(0, 20, 40);
		slot(1, 20, 76);
		salida(2, 92, 58);
		for (int i = 0; i < 4; i++)
			slot(3 + i, 124, 40 + 18 * i);
		inventarioJugador(inv, STD);
	}
}
