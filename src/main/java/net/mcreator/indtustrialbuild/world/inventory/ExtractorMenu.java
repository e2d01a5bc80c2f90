package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Extractor: resina, tronco u hojas; batería; goma de salida. Sin mejoras. */
public class ExtractorMenu extends MaquinaMenu {
	public ExtractorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.EXTRACTOR.get(), id, inv, leerPos(extraData), 3);
		slot(0, 20, 40);
		slot(1, 20, 76);
		salida(2, 92, 58);
		inventarioJugador(inv, STD);
	}
}
