// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

/** Item-fragment particle showing the given stack. */
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        if (itemStack.isEmpty()) {
            throw new IllegalArgumentException("Empty stacks are not allowed");
        }
        this.type = type;
        this.itemStack = itemStack.copy();
    }

    public ItemStack getItem() {
        return itemStack;
    }

    @Override
    public ParticleType<ItemParticleOption> getType() {
        return type;
    }
}
