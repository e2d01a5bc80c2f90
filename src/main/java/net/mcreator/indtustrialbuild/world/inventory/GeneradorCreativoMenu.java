package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Generador creativo: sin slots; la pantalla manda el modo por paquete. */
public class GeneradorCreativoMenu extends MaquinaMenu {
	public GeneradorCreativoMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.GENERADOR_CREATIVO.get(), id, inv, leerPos(extraData), 0);
		// Sin inventario del jugador: la pantalla no lo dibuja.
	}
}
