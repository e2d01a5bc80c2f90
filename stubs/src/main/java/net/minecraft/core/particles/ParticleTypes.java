// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla particle types this mod names, registered under minecraft: when the class initialises. */
public class ParticleTypes {
    public static final SimpleParticleType BUBBLE_COLUMN_UP = register("bubble_column_up", false);
    public static final SimpleParticleType CLOUD = register("cloud", false);
    public static final SimpleParticleType COMPOSTER = register("composter", false);
    public static final SimpleParticleType CRIT = register("crit", false);
    /**
     * DUST and ITEM are built without the codecs Minecraft gives them, so their options have no
     * serialisation here.
     */
    public static final ParticleType<DustParticleOptions> DUST = register("dust", new ParticleType<>(false));
    public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark", true);
    public static final SimpleParticleType END_ROD = register("end_rod", false);
    public static final SimpleParticleType FALLING_HONEY = register("falling_honey", false);
    public static final SimpleParticleType FLAME = register("flame", false);
    public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager", false);
    public static final ParticleType<ItemParticleOption> ITEM = register("item", new ParticleType<>(false));
    public static final SimpleParticleType LARGE_SMOKE = register("large_smoke", false);
    public static final SimpleParticleType POOF = register("poof", false);
    public static final SimpleParticleType SMOKE = register("smoke", false);
    public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame", false);

    /**
     * The flag is dropped by the ParticleType constructor, unlike Minecraft, which keeps it on the
     * type.
     */
    private static SimpleParticleType register(String name, boolean overrideLimiter) {
        return register(name, new SimpleParticleType(overrideLimiter));
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), type);
    }
}
