package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Lavadora de minerales: el mineral entra junto a la flecha; junto al tanque, el balde de agua
 * arriba y el balde vacío que devuelve abajo. Tres salidas a la derecha.
 */
public class LavadoraMineralesMenu extends MaquinaMenu {
	public LavadoraMineralesMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.LAVADORA_MINERALES.get(), id, inv, leerPos(extraData), 6);
		slot(0, 64, 72);
		slot(1, 40, 52);
		salida(2, 40, 94);
		salida(3, 112, 52);
		salida(4, 112, 73);
		salida(5, 112, 94);
		inventarioJugador(inv, STD);
	}
}
