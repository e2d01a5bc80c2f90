// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds a block makes (break, step, place, hit, fall) with volume and pitch. */
public class SoundType {
    public static final SoundType STONE = named("stone");
    public static final SoundType SAND = named("sand");
    public static final SoundType METAL = named("metal");
    public static final SoundType BASALT = named("basalt");
    public static final SoundType DEEPSLATE = named("deepslate");
    public static final SoundType MUD = named("mud");
    public static final SoundType WOOD = named("wood");
    public static final SoundType WOOL = named("wool");
    public static final SoundType GLASS = named("glass");
    public static final SoundType GRASS = named("grass");

    public final float volume;
    public final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
            SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static SoundType named(String name) {
        return new SoundType(1.0F, 1.0F, ev("block." + name + ".break"), ev("block." + name + ".step"),
                ev("block." + name + ".place"), ev("block." + name + ".hit"), ev("block." + name + ".fall"));
    }

    /**
     * Vanilla takes these from SoundEvents constants that are registered in the sound-event
     * registry, but here each call builds a fresh event that is not registered.
     */
    private static SoundEvent ev(String id) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));
    }

}
