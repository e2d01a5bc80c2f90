// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/** A loaded advancement with its id. */
public record AdvancementHolder(ResourceLocation id, Advancement value) {
    @Override
    public String toString() {
        return id.toString();
    }
}
