// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.items.wrapper;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Exposes the slots a WorldlyContainer offers on one face. The slot list always comes from
 * getSlotsForFace(side) (side may be null: the container decides what null means), and
 * inserts/extracts obey canPlaceItemThroughFace/canTakeItemThroughFace with that side.
 */
public class SidedInvWrapper implements IItemHandlerModifiable {
    protected final WorldlyContainer inv;
    @Nullable
    protected final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
        this.inv = inv;
        this.side = side;
    }

    private int slotIndex(int slot) {
        int[] slots = inv.getSlotsForFace(side);
        // A negative slot gives -1 here, so it reads as empty or is refused; NeoForge's helper
        // checks only the upper bound and would index the array with it.
        return slot >= 0 && slot < slots.length ? slots[slot] : -1;
    }

    @Override
    public int getSlots() {
        return inv.getSlotsForFace(side).length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int i = slotIndex(slot);
        return i == -1 ? ItemStack.EMPTY : inv.getItem(i);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        int i = slotIndex(slot);
        if (i == -1) return stack;
        if (!inv.canPlaceItem(i, stack) || !inv.canPlaceItemThroughFace(i, stack, side)) return stack;
        return WrapperLogic.insert(inv, i, stack, simulate, false);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.EMPTY;
        int i = slotIndex(slot);
        if (i == -1) return ItemStack.EMPTY;
        ItemStack inSlot = inv.getItem(i);
        if (inSlot.isEmpty() || !inv.canTakeItemThroughFace(i, inSlot, side)) return ItemStack.EMPTY;
        return WrapperLogic.extract(inv, i, amount, simulate);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        int i = slotIndex(slot);
        if (i != -1) inv.setItem(i, stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.getMaxStackSize();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int i = slotIndex(slot);
        return i != -1 && inv.canPlaceItem(i, stack);
    }
}
