// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A player's 41 slots: 0..35 main (0..8 hotbar), 36..39 armour (feet..head), 40 off-hand.
 */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;
    public static final int NOT_FOUND_INDEX = -1;

    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    private int timesChanged;

    public Inventory(Player player) {
        this.player = player;
    }

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < SELECTION_SIZE;
    }

    public ItemStack getSelected() {
        return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) return i;
        }
        return NOT_FOUND_INDEX;
    }

    private boolean hasRemainingSpaceForItem(ItemStack dest, ItemStack stack) {
        return !dest.isEmpty() && ItemStack.isSameItemSameComponents(dest, stack) && dest.isStackable()
                && dest.getCount() < getMaxStackSize(dest);
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getItem(selected), stack)) return selected;
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < items.size(); i++) {
            if (hasRemainingSpaceForItem(items.get(i), stack)) return i;
        }
        return NOT_FOUND_INDEX;
    }

    /** Puts as much of the stack as fits (the stack shrinks); true if anything was taken. */
    public boolean add(ItemStack stack) {
        return add(NOT_FOUND_INDEX, stack);
    }

    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.isDamaged()) {
            if (slot == NOT_FOUND_INDEX) slot = getFreeSlot();
            if (slot >= 0) {
                // No pop-up animation time is set on the stored stack here or in addResource,
                // unlike Minecraft, which gives newly added items a short pop time.
                items.set(slot, stack.copy());
                stack.setCount(0);
                setChanged();
                return true;
            }
            if (player.hasInfiniteMaterials()) {
                stack.setCount(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.getCount();
            if (slot == NOT_FOUND_INDEX) {
                stack.setCount(addResource(stack));
            } else {
                stack.setCount(addResource(slot, stack));
            }
        } while (!stack.isEmpty() && stack.getCount() < before);
        if (stack.getCount() == before && player.hasInfiniteMaterials()) {
            stack.setCount(0);
            return true;
        }
        return stack.getCount() < before;
    }

    private int addResource(ItemStack stack) {
        int slot = getSlotWithRemainingSpace(stack);
        if (slot == NOT_FOUND_INDEX) slot = getFreeSlot();
        return slot == NOT_FOUND_INDEX ? stack.getCount() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int count = stack.getCount();
        ItemStack current = getItem(slot);
        if (current.isEmpty()) {
            current = stack.copyWithCount(0);
            setItem(slot, current);
        }
        int room = getMaxStackSize(current) - current.getCount();
        int moved = Math.min(count, room);
        if (moved <= 0) return count;
        current.grow(moved);
        setChanged();
        return count - moved;
    }

    // ---- Container -----------------------------------------------------------------------

    private NonNullList<ItemStack> listFor(int slot) {
        if (slot < INVENTORY_SIZE) return items;
        if (slot < INVENTORY_SIZE + 4) return armor;
        return offhand;
    }

    private int indexFor(int slot) {
        if (slot < INVENTORY_SIZE) return slot;
        if (slot < INVENTORY_SIZE + 4) return slot - INVENTORY_SIZE;
        return slot - INVENTORY_SIZE - 4;
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    @Override
    public boolean isEmpty() {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.isEmpty()) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        // Out-of-range slots give EMPTY here; in Minecraft a negative slot is looked up in the
        // main list and throws.
        if (slot < 0 || slot >= getContainerSize()) return ItemStack.EMPTY;
        return listFor(slot).get(indexFor(slot));
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot < 0 || slot >= getContainerSize()) return;
        listFor(slot).set(indexFor(slot), stack);
        // setItem, both removeItem forms and clearContent call setChanged here, raising
        // timesChanged; Minecraft's versions of these leave the counter alone.
        setChanged();
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack s = getItem(slot);
        if (s.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack out = s.split(amount);
        setChanged();
        return out;
    }

    public void removeItem(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.EMPTY);
                    setChanged();
                    return;
                }
            }
        }
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack s = getItem(slot);
        if (slot >= 0 && slot < getContainerSize()) listFor(slot).set(indexFor(slot), ItemStack.EMPTY);
        return s;
    }

    @Override
    public void setChanged() {
        timesChanged++;
    }

    @Override
    public boolean stillValid(Player player) {
        return !this.player.isRemoved() && player.distanceToSqr(this.player) <= 64.0;
    }

    @Override
    public void clearContent() {
        for (NonNullList<ItemStack> list : compartments) list.clear();
        setChanged();
    }

    public boolean contains(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true;
            }
        }
        return false;
    }

    public boolean contains(TagKey<Item> tag) {
        return contains(s -> !s.isEmpty() && s.is(tag));
    }

    public boolean contains(Predicate<ItemStack> predicate) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (predicate.test(s)) return true;
            }
        }
        return false;
    }

    /** Each stack's inventoryTick (selected = the hotbar slot in hand). */
    public void tick() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack s = list.get(i);
                // Only a main-list slot can be the selected one here; Minecraft passes selected ==
                // i for every compartment, so the armour or off-hand stack at that index is also
                // told it is selected.
                if (!s.isEmpty()) s.inventoryTick(player.level(), player, i, list == items && selected == i);
            }
        }
    }

    public void dropAll() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack s = list.get(i);
                if (!s.isEmpty()) {
                    player.drop(s, true, false);
                    list.set(i, ItemStack.EMPTY);
                }
            }
        }
    }

    public Component getName() {
        return Component.translatable("container.inventory");
    }

    public Component getDisplayName() {
        return getName();
    }

    // ---- NBT ------------------------------------------------------------------------------

    /** Slots: 0..35 main, 100..103 armour, 150 off-hand. */
    public ListTag save(ListTag list) {
        for (int i = 0; i < items.size(); i++) saveSlot(list, i, items.get(i));
        for (int i = 0; i < armor.size(); i++) saveSlot(list, 100 + i, armor.get(i));
        for (int i = 0; i < offhand.size(); i++) saveSlot(list, 150 + i, offhand.get(i));
        return list;
    }

    private void saveSlot(ListTag list, int slot, ItemStack stack) {
        if (stack.isEmpty()) return;
        CompoundTag tag = new CompoundTag();
        tag.putByte("Slot", (byte) slot);
        list.add(stack.save(player.registryAccess(), tag));
    }

    public void load(ListTag list) {
        for (NonNullList<ItemStack> l : compartments) l.clear();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.getCompound(i);
            int slot = tag.getByte("Slot") & 255;
            ItemStack stack = ItemStack.parse(player.registryAccess(), tag).orElse(ItemStack.EMPTY);
            if (slot < items.size()) {
                items.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + armor.size()) {
                armor.set(slot - 100, stack);
            } else if (slot >= 150 && slot < 150 + offhand.size()) {
                offhand.set(slot - 150, stack);
            }
        }
    }
}
