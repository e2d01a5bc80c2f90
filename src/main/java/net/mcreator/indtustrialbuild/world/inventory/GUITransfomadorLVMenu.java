/*
 * Only the standard player inventory is added. With zero machine slots, every slot counts as the
 * player's and shift-clicking has nowhere to move items.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Transformador BT↔MT: sin slots; el modo va por paquete. */
public class GUITransfomadorLVMenu extends MaquinaMenu {
	public GUITransfomadorLVMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildModMenus.GUI_TRANSFOMADOR_LV.get(), id, inv, leerPos(extraData), 0);
		inventarioJugador(inv, STD);
	}
}
