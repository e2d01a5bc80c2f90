// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/** Coloured dust particle: RGB colour (0..1) and size. */
public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = new Vector3f(color);
    }

    public Vector3f getColor() {
        return color;
    }

    @Override
    public ParticleType<DustParticleOptions> getType() {
        return ParticleTypes.DUST;
    }
}
