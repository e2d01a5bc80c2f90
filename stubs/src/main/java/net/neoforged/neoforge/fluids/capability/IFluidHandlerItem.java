// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

/** Fluid handler of an item; the container may change (e.g. a bucket becomes empty). */
public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
