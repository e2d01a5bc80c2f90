// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A menu: a list of slots over containers, the stack carried by the mouse, and the click rules
 * (pick up / place / swap, shift-click through quickMoveStack, throw, number-key swap, clone,
 * double-click collect). The server and the client each build their own copy.
 */
public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;

    public final NonNullList<Slot> slots = NonNullList.create();
    private final NonNullList<ItemStack> lastSlots = NonNullList.create();
    public final int containerId;
    @Nullable
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    private int stateId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }

    public NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> out = NonNullList.create();
        for (Slot s : slots) out.add(s.getItem());
        return out;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** A button of the screen was pressed (sent to the server menu); true if it did something. */
    public boolean clickMenuButton(Player player, int id) {
        return false;
    }

    public void slotsChanged(Container container) {
        broadcastChanges();
    }

    /** Remembers the current slot contents (the host copies the slot contents to the client twin). */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).getItem();
            if (!ItemStack.matches(lastSlots.get(i), now)) lastSlots.set(i, now.copy());
        }
    }

    public void setItem(int slotId, int stateId, ItemStack stack) {
        getSlot(slotId).set(stack);
        this.stateId = stateId;
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean canDragTo(Slot slot) {
        return true;
    }

    /** The menu closes: what the mouse carries goes back to the player (or is dropped). */
    public void removed(Player player) {
        // Minecraft does this only for a server player, putting the stack back with
        // placeItemBackInInventory while the player is alive and connected and dropping it
        // otherwise; this stub tries add, then drops, on either side.
        if (!carried.isEmpty()) {
            if (!player.getInventory().add(carried)) player.drop(carried, false);
            carried = ItemStack.EMPTY;
        }
    }

    // ---- clicks ----

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Minecraft wraps this call and rethrows any exception as a crash report naming the menu
        // and click; this stub lets exceptions pass straight through.
        doClick(slotId, button, clickType, player);
    }

    private void doClick(int slotId, int button, ClickType clickType, Player player) {
        Inventory inventory = player.getInventory();
        switch (clickType) {
            case PICKUP -> {
                if (button != 0 && button != 1) return;
                boolean all = button == 0;
                if (slotId == SLOT_CLICKED_OUTSIDE) {
                    if (!carried.isEmpty()) {
                        if (all) {
                            player.drop(carried, true);
                            carried = ItemStack.EMPTY;
                        } else {
                            player.drop(carried.split(1), true);
                        }
                    }
                    return;
                }
                if (slotId < 0) return;
                Slot slot = slots.get(slotId);
                ItemStack here = slot.getItem();
                if (here.isEmpty()) {
                    if (!carried.isEmpty()) {
                        carried = slot.safeInsert(carried, all ? carried.getCount() : 1);
                    }
                } else if (slot.mayPickup(player)) {
                    if (carried.isEmpty()) {
                        int n = all ? here.getCount() : (here.getCount() + 1) / 2;
                        carried = slot.safeTake(n, Integer.MAX_VALUE, player);
                    } else if (slot.mayPlace(carried)) {
                        if (ItemStack.isSameItemSameComponents(here, carried)) {
                            carried = slot.safeInsert(carried, all ? carried.getCount() : 1);
                        } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                            ItemStack old = here;
                            slot.setByPlayer(carried);
                            carried = old;
                        }
                    } else if (ItemStack.isSameItemSameComponents(here, carried)) {
                        int room = carried.getMaxStackSize() - carried.getCount();
                        ItemStack taken = slot.safeTake(Math.min(here.getCount(), room), Integer.MAX_VALUE, player);
                        carried.grow(taken.getCount());
                    }
                }
                slot.setChanged();
            }
            case QUICK_MOVE -> {
                if (slotId < 0) return;
                Slot slot = slots.get(slotId);
                if (!slot.mayPickup(player)) return;
                ItemStack moved = quickMoveStack(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                    moved = quickMoveStack(player, slotId);
                }
            }
            case THROW -> {
                if (!carried.isEmpty() || slotId < 0) return;
                Slot slot = slots.get(slotId);
                int n = button == 0 ? 1 : slot.getItem().getCount();
                ItemStack taken = slot.safeTake(n, Integer.MAX_VALUE, player);
                if (!taken.isEmpty()) player.drop(taken, true);
            }
            case SWAP -> {
                if (slotId < 0 || (button < 0 || button >= 9) && button != 40) return;
                Slot slot = slots.get(slotId);
                ItemStack inInv = inventory.getItem(button);
                ItemStack here = slot.getItem();
                if (inInv.isEmpty() && here.isEmpty()) return;
                if (inInv.isEmpty()) {
                    if (slot.mayPickup(player)) {
                        inventory.setItem(button, here);
                        slot.setByPlayer(ItemStack.EMPTY);
                        slot.onTake(player, here);
                    }
                } else if (here.isEmpty()) {
                    if (slot.mayPlace(inInv)) {
                        int max = slot.getMaxStackSize(inInv);
                        if (inInv.getCount() > max) {
                            slot.setByPlayer(inInv.split(max));
                        } else {
                            inventory.setItem(button, ItemStack.EMPTY);
                            slot.setByPlayer(inInv);
                        }
                    }
                } else if (slot.mayPickup(player) && slot.mayPlace(inInv) && inInv.getCount() <= slot.getMaxStackSize(inInv)) {
                    // Only a fitting inventory stack is swapped here; Minecraft also handles one
                    // larger than the slot limit by placing a slot-sized part and returning the
                    // old slot item to the inventory, or dropping it.
                    slot.setByPlayer(inInv);
                    inventory.setItem(button, here);
                    slot.onTake(player, here);
                }
            }
            case CLONE -> {
                if (slotId < 0 || !carried.isEmpty() || !player.getAbilities().instabuild) return;
                Slot slot = slots.get(slotId);
                if (slot.hasItem()) carried = slot.getItem().copyWithCount(slot.getItem().getMaxStackSize());
            }
            case PICKUP_ALL -> {
                if (slotId < 0 || carried.isEmpty()) return;
                Slot clickedSlot = slots.get(slotId);
                if (clickedSlot.hasItem() && clickedSlot.mayPickup(player)) return;
                for (int pass = 0; pass < 2; pass++) {
                    // Always walks the slots from first to last, whereas Minecraft walks them
                    // backwards when the button is not 0.
                    for (Slot s : slots) {
                        if (carried.getCount() >= carried.getMaxStackSize()) return;
                        ItemStack here = s.getItem();
                        if (here.isEmpty() || !ItemStack.isSameItemSameComponents(here, carried) || !s.mayPickup(player)
                                || !canTakeItemForPickAll(carried, s)) continue;
                        // first pass skips full stacks, second takes from them too
                        if (pass == 0 && here.getCount() == here.getMaxStackSize()) continue;
                        ItemStack taken = s.safeTake(Math.min(here.getCount(), carried.getMaxStackSize() - carried.getCount()),
                                Integer.MAX_VALUE, player);
                        carried.grow(taken.getCount());
                    }
                }
            }
            case QUICK_CRAFT -> {
                // mouse dragging over several slots is not modelled
            }
        }
    }

    /**
     * Moves as much of stack as fits into slots [start, end): first onto matching stacks, then into
     * the first empty slot that accepts it. True if anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            int i = reverse ? end - 1 : start;
            while (!stack.isEmpty() && (reverse ? i >= start : i < end)) {
                Slot slot = slots.get(i);
                ItemStack here = slot.getItem();
                if (!here.isEmpty() && ItemStack.isSameItemSameComponents(stack, here)) {
                    int max = slot.getMaxStackSize(here);
                    int total = here.getCount() + stack.getCount();
                    if (total <= max) {
                        stack.setCount(0);
                        here.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (here.getCount() < max) {
                        stack.shrink(max - here.getCount());
                        here.setCount(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
