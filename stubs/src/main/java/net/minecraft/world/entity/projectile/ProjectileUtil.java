// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Hit detection along a projectile's motion: blocks via Level.clip, entities via boxes. */
public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        return getHitResultOnMoveVector(projectile, filter, ClipContext.Block.COLLIDER);
    }

    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter, ClipContext.Block clip) {
        Vec3 motion = projectile.getDeltaMovement();
        Level level = projectile.level();
        Vec3 from = projectile.position();
        Vec3 to = from.add(motion);
        HitResult blockHit = level.clip(new ClipContext(from, to, clip, ClipContext.Fluid.NONE, projectile));
        if (blockHit.getType() != HitResult.Type.MISS) to = blockHit.getLocation();
        EntityHitResult entityHit = getEntityHitResult(level, projectile, from, to,
                projectile.getBoundingBox().expandTowards(motion).inflate(1.0), filter);
        return entityHit != null ? entityHit : blockHit;
    }

    /** The nearest entity (passing the filter) whose box, inflated by 0.3, the segment crosses. */
    @Nullable
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area,
            Predicate<Entity> filter) {
        return getEntityHitResult(level, projectile, from, to, area, filter, 0.3F);
    }

    @Nullable
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area,
            Predicate<Entity> filter, float margin) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        Vec3 hitPos = null;
        for (Entity e : level.getEntities(projectile, area, filter)) {
            AABB box = e.getBoundingBox().inflate(margin);
            java.util.Optional<Vec3> clip = box.clip(from, to);
            // Counting an entity whose box already holds the start point is an addition of this
            // stub; Minecraft's level-based overload keeps only entities that the segment actually
            // clips.
            Vec3 at = clip.orElse(box.contains(from) ? from : null);
            if (at == null) continue;
            double d = from.distanceToSqr(at);
            if (d < best) {
                best = d;
                hit = e;
                hitPos = at;
            }
        }
        // Carries the clip point as the hit location, unlike Minecraft's level-based overload,
        // whose result uses the entity's own position.
        return hit == null ? null : new EntityHitResult(hit, hitPos);
    }
}
