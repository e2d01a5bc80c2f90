// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** A thrown projectile: gravity 0.03, drag 0.99 (0.8 in water), hit check along each tick's motion. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
        setOwner(shooter);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        // Minecraft also runs checkInsideBlocks after the hit check and adds bubble particles in
        // water; this stub does neither.
        if (isRemoved()) return;
        Vec3 m = getDeltaMovement();
        double nx = getX() + m.x;
        double ny = getY() + m.y;
        double nz = getZ() + m.z;
        updateRotation();
        float drag = isInWater() ? 0.8F : 0.99F;
        setDeltaMovement(m.scale(drag));
        applyGravity();
        setPos(nx, ny, nz);
    }
}
