// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/** One trade: pay costA (and optionally costB), get result; limited uses. */
public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    /** The first price (no demand or discounts are tracked here). */
    public ItemStack getCostA() {
        return baseCostA.itemStack();
    }

    public ItemStack getResult() {
        return result;
    }

    public int getUses() {
        return uses;
    }

    public ItemStack assemble() {
        return result.copy();
    }

    /** Whether the two payment stacks cover the prices. */
    public boolean satisfiedBy(ItemStack a, ItemStack b) {
        ItemStack costA = getCostA();
        if (!baseCostA.test(a) || a.getCount() < costA.getCount()) return false;
        if (costB.isEmpty()) return b.isEmpty();
        return costB.get().test(b) && b.getCount() >= costB.get().count();
    }

    /** Takes the prices from the payment stacks; false (nothing taken) when they do not cover them. */
    public boolean take(ItemStack a, ItemStack b) {
        if (!satisfiedBy(a, b)) return false;
        a.shrink(getCostA().getCount());
        if (costB.isPresent()) b.shrink(costB.get().count());
        return true;
    }

    public MerchantOffer copy() {
        MerchantOffer c = new MerchantOffer(baseCostA, costB, result.copy(), maxUses, xp, priceMultiplier);
        c.uses = uses;
        return c;
    }
}
