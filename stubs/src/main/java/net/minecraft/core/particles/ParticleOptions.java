// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.particles;

/** What to spawn: a particle type plus its parameters. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
