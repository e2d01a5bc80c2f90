// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.particles;

/** A kind of particle, registered in BuiltInRegistries.PARTICLE_TYPE. */
public class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
