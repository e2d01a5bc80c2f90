/*
 * Menu for the industrial drill: output-only buffer slots in a three-column grid, two upgrade
 * slots at y 104, and the XL player inventory. Both public constructors lead into the private one
 * by block position.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Perforadora industrial: el búfer de 3x3 (solo sale) y los dos slots de mejora. */
public class PerforadoraIndustrialMenu extends MaquinaMenu {
	/**
	 * Client side: the position comes from the open request's extra data.
	 */
	public PerforadoraIndustrialMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	/**
	 * Server side: the position is taken from the block entity being opened.
	 */
	public PerforadoraIndustrialMenu(int id, Inventory inv, PerforadoraIndustrialBlockEntity be) {
		this(id, inv, be.getBlockPos());
	}

	private PerforadoraIndustrialMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.PERFORADORA_INDUSTRIAL.get(), id, inv, pos, 11);
		// Buffer slot i sits at column i % 3 and row i / 3, so i = 4 lands at (134, 57).
		for (int i = 0; i < PerforadoraIndustrialBlockEntity.SLOTS_BUFFER; i++)
			salida(i, 116 + 18 * (i % 3), 39 + 18 * (i / 3));
		slot(PerforadoraIndustrialBlockEntity.SLOT_MEJORA_1, 116, 104);
		slot(PerforadoraIndustrialBlockEntity.SLOT_MEJORA_2, 134, 104);
		inventarioJugador(inv, XL);
	}
}
