// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A trade price: some count of one item. */
public final class ItemCost {
    private final Item item;
    private final int count;

    public ItemCost(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public ItemCost(ItemLike item) {
        this(item, 1);
    }

    public Item item() {
        return item;
    }

    public int count() {
        return count;
    }

    public ItemStack itemStack() {
        return new ItemStack(item, count);
    }

    /** True when the stack is this item (its count is checked by the offer). */
    public boolean test(ItemStack stack) {
        return stack.is(item);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
