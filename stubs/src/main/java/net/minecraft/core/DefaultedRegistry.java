// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

/** A registry that answers a default entry (e.g. minecraft:air) for unknown ids and values. */
public interface DefaultedRegistry<T> extends Registry<T> {
    ResourceLocation getDefaultKey();
}
