// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The enchantments on a stack (component minecraft:enchantments): a level per enchantment id. */
public record ItemEnchantments(Map<ResourceLocation, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(ResourceLocation enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
