package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Fabricador de UU-Materia: chatarra arriba; recipiente vacío y recipiente lleno abajo. */
public class FabricadorUuMateriaMenu extends MaquinaMenu {
	/**
	 * Three-slot menu: two input slots stacked in the left column and slot 2, output-only, beside
	 * the lower one, followed by the standard player inventory.
	 */
	public FabricadorUuMateriaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.FABRICADOR_UU_MATERIA.get(), id, inv, leerPos(extraData), 3);
		slot(0, 20, 40);
		slot(1, 20, 80);
		// Slot 2 shares y 80 with slot 1, so the filled container sits next to the empty one.
		salida(2, 62, 80);
		inventarioJugador(inv, STD);
	}
}
