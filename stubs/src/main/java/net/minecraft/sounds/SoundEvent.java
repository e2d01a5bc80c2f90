// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A named sound; only its id is kept (nothing is played). */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    /** A sound whose hearing range grows with its volume. */
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location);
    }

    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + location + "]";
    }
}
