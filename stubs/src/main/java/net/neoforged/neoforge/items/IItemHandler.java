// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/** A slotted item inventory exposed through capabilities. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what could not be inserted; with simulate true nothing changes. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Returns what was (or would be) taken out. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
