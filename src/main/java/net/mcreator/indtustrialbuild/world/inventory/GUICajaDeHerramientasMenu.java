/*
 * Menu that mirrors the held toolbox's item handler into a local container: the constructor copies
 * each slot in, the container's setChanged hook copies all of them back, and a loading flag keeps
 * that hook from writing during the copy-in. Indices 0-15 are the tray, 16-42 the main inventory
 * and 43-51 the hotbar, which quickMoveStack depends on.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.mcreator.indtustrialbuild.item.CajaDeHerramientasItem;
import net.mcreator.indtustrialbuild.item.inventory.CajaDeHerramientasInventoryCapability;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Caja de herramientas abierta desde la mano: bandeja 4x4 (los primeros 16 slots) y el inventario
 * del jugador. La bandeja es una copia del inventario del ítem que se escribe de vuelta en cada
 * cambio; la casilla que tiene la caja queda trabada para que no se mueva mientras está abierta.
 */
public class GUICajaDeHerramientasMenu extends AbstractContainerMenu {
	private static final int SLOTS = CajaDeHerramientasInventoryCapability.SLOTS;

	private final InteractionHand mano;
	private final IItemHandlerModifiable inventarioCaja;
	/**
	 * True only while the constructor fills the tray, so guardar cannot write a half-filled tray
	 * back to the item.
	 */
	private boolean cargando;

	/**
	 * Every change reported through setChanged triggers a full write-back to the item.
	 */
	private final SimpleContainer bandeja = new SimpleContainer(SLOTS) {
		@Override
		public void setChanged() {
			super.setChanged();
			guardar();
		}
	};

	public GUICajaDeHerramientasMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// A null buffer or a true flag selects the main hand; false selects the off hand.
		this(id, inv, extraData == null || extraData.readBoolean() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
	}

	public GUICajaDeHerramientasMenu(int id, Inventory inv, InteractionHand mano) {
		super(IndtustrialbuildModMenus.GUI_CAJA_DE_HERRAMIENTAS.get(), id);
		this.mano = mano;
		ItemStack caja = inv.player.getItemInHand(mano);
		IItemHandler handler = caja.getCapability(Capabilities.ItemHandler.ITEM);
		// When the stack offers no modifiable handler this stays null: the tray stays empty, no
		// tray slot accepts items and stillValid returns false.
		this.inventarioCaja = handler instanceof IItemHandlerModifiable m ? m : null;

		cargando = true;
		if (inventarioCaja != null)
			for (int i = 0; i < SLOTS; i++)
				bandeja.setItem(i, inventarioCaja.getStackInSlot(i).copy());
		cargando = false;

		for (int i = 0; i < SLOTS; i++) {
			final int indice = i;
			this.addSlot(new Slot(bandeja, i, 16 + 18 * (i % 4), 38 + 18 * (i / 4)) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					// Defers to the handler's per-slot rule, which refuses another toolbox.
					return inventarioCaja != null && inventarioCaja.isItemValid(indice, stack);
				}
			});
		}
		// The slot holding the open box cannot be picked up or replaced.
		int trabado = mano == InteractionHand.MAIN_HAND ? inv.selected : -1;
		// Main inventory rows use container indices 9..35, nine per row with an 18-pixel step,
		// placed from MaquinaMenu.STD.
		for (int fila = 0; fila < 3; fila++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(inv, col + fila * 9 + 9, MaquinaMenu.STD[0] + col * 18, MaquinaMenu.STD[1] + fila * 18));
		// Hotbar indices 0..8; with the off hand trabado is -1, so no hotbar slot is locked.
		for (int col = 0; col < 9; col++) {
			if (col == trabado)
				this.addSlot(new Slot(inv, col, MaquinaMenu.STD[0] + col * 18, MaquinaMenu.STD[2]) {
					@Override
					public boolean mayPickup(Player player) {
						return false;
					}

					@Override
					public boolean mayPlace(ItemStack stack) {
						return false;
					}
				});
			else
				this.addSlot(new Slot(inv, col, MaquinaMenu.STD[0] + col * 18, MaquinaMenu.STD[2]));
		}
	}

	/** Copia la bandeja al inventario guardado en el ítem. */
	private void guardar() {
		// Does nothing while loading or without a handler; otherwise all 16 slots are copied, not
		// only the changed one.
		if (cargando || inventarioCaja == null)
			return;
		for (int i = 0; i < SLOTS; i++)
			inventarioCaja.setStackInSlot(i, bandeja.getItem(i).copy());
	}

	@Override
	public boolean stillValid(Player player) {
		// The menu stays open while that hand holds a toolbox item and the handler exists.
		return inventarioCaja != null && player.getItemInHand(mano).getItem() instanceof CajaDeHerramientasItem;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack copia = stack.copy();
		// Tray items go to the player inventory, tried from its end so the hotbar fills first;
		// player items go into the tray from slot 0. Returning EMPTY when nothing moves ends the
		// caller's repeat loop.
		if (index < SLOTS) {
			if (!this.moveItemStackTo(stack, SLOTS, this.slots.size(), true))
				return ItemStack.EMPTY;
		} else if (!this.moveItemStackTo(stack, 0, SLOTS, false)) {
			return ItemStack.EMPTY;
		}
		// An emptied source slot is cleared; a partly moved one is marked changed, and for tray
		// slots that also writes back to the item.
		if (stack.isEmpty())
			slot.set(ItemStack.EMPTY);
		else
			slot.setChanged();
		return copia;
	}
}
