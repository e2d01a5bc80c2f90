// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item (items, blocks). */
public interface ItemLike {
    Item asItem();
}
