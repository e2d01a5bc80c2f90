// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Shared insert/extract steps of InvWrapper and SidedInvWrapper (internal to the stand-in). */
final class WrapperLogic {
    private WrapperLogic() {
    }

    static ItemStack insert(Container inv, int slot, ItemStack stack, boolean simulate, boolean checkPlace) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        // canPlaceItem is checked only when checkPlace is true; NeoForge's InvWrapper always
        // checks it before inserting, so an insert made with checkPlace false can fill a slot the
        // container rejects.
        if (checkPlace && !inv.canPlaceItem(slot, stack)) return stack;
        ItemStack inSlot = inv.getItem(slot);
        int limit = Math.min(inv.getMaxStackSize(), stack.getMaxStackSize());
        if (!inSlot.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(inSlot, stack)) return stack;
            int room = Math.min(limit, inSlot.getMaxStackSize()) - inSlot.getCount();
            if (room <= 0) return stack;
            int moved = Math.min(room, stack.getCount());
            if (!simulate) {
                ItemStack copy = inSlot.copy();
                copy.grow(moved);
                inv.setItem(slot, copy);
                inv.setChanged();
            }
            return moved >= stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
        }
        int moved = Math.min(limit, stack.getCount());
        if (moved <= 0) return stack;
        if (!simulate) {
            inv.setItem(slot, stack.copyWithCount(moved));
            inv.setChanged();
        }
        return moved >= stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    static ItemStack extract(Container inv, int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.EMPTY;
        ItemStack inSlot = inv.getItem(slot);
        if (inSlot.isEmpty()) return ItemStack.EMPTY;
        int taken = Math.min(amount, Math.min(inSlot.getCount(), inSlot.getMaxStackSize()));
        if (simulate) return inSlot.copyWithCount(taken);
        ItemStack out = inv.removeItem(slot, taken);
        inv.setChanged();
        return out;
    }
}
