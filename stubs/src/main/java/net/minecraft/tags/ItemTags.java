// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Vanilla item tags this mod tests (files under data/minecraft/tags/item). */
public final class ItemTags {
    public static final TagKey<Item> LEAVES = create("leaves");

    private ItemTags() {
    }

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
    }
}
