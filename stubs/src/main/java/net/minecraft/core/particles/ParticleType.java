// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.particles;

/** A kind of particle, registered in BuiltInRegistries.PARTICLE_TYPE. */
public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    /** True if the particle is shown even when the particle setting is reduced. */
    public boolean getOverrideLimiter() {
        return overrideLimiter;
    }
}
