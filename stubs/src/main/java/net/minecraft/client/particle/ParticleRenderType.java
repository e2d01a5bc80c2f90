// Stand-in for Minecraft (net.minecraft.client.particle), written from this mod's calls.
package net.minecraft.client.particle;

/** How a group of particles is drawn; here only a name used to group them. */
public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_OPAQUE = new Named("PARTICLE_SHEET_OPAQUE");
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new Named("PARTICLE_SHEET_TRANSLUCENT");

    /** A render type known by its name. */
    record Named(String name) implements ParticleRenderType {
        @Override
        public String toString() {
            return name;
        }
    }
}
