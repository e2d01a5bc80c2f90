// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.capabilities;

import javax.annotation.Nullable;

/** Gives the capability of an object (a block entity, an item stack) for a context. */
@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    @Nullable
    T getCapability(O object, C context);
}
