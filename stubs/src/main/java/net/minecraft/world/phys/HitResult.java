// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** Result of a ray trace: a location and what was hit. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public abstract Type getType();

    public Vec3 getLocation() {
        return location;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
