/*
 * Slotless menu for the FE to EU converter: a slot count of 0 goes to MaquinaMenu, and only the
 * standard player inventory is added.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Convertidor FE → EU: sin slots propios, solo lecturas de sus buffers. */
public class GUIConvertidorFeEuMenu extends MaquinaMenu {
	/**
	 * Client-side entry point; it reads the block position and hands off to the BlockPos
	 * constructor, which does all the setup.
	 */
	public GUIConvertidorFeEuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public GUIConvertidorFeEuMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.GUI_CONVERTIDOR_FE_EU.get(), id, inv, pos, 0);
		inventarioJugador(inv, STD);
	}
}
