// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.item.ItemStack;

/** Outcome of a FluidUtil container operation: success flag and the resulting container. */
public class FluidActionResult {
    public static final FluidActionResult FAILURE = new FluidActionResult(false, ItemStack.EMPTY);

    public final boolean success;
    public final ItemStack result;

    public FluidActionResult(ItemStack result) {
        this(true, result);
    }

    private FluidActionResult(boolean success, ItemStack result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public ItemStack getResult() {
        return result;
    }
}
