// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** CollisionContext carrying the entity that asks (null = nobody). */
public class EntityCollisionContext implements CollisionContext {
    static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);

    private final Entity entity;

    protected EntityCollisionContext(Entity entity) {
        this.entity = entity;
    }

}
