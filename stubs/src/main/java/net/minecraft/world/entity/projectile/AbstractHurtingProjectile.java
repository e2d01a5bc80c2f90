// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A powered projectile (fireball style): no gravity; each tick the motion grows by
 * accelerationPower along itself and is then multiplied by the inertia (0.95, 0.8 in water).
 */
public abstract class AbstractHurtingProjectile extends Projectile {
    public static final double INITIAL_ACCELERATION_POWER = 0.1;
    public double accelerationPower = INITIAL_ACCELERATION_POWER;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z,
            Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    /** Starts at (x, y, z) moving along {@code movement} with length accelerationPower. */
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z,
            Vec3 movement, Level level) {
        this(type, level);
        moveTo(x, y, z, getYRot(), getXRot());
        assignDirectionalMovement(movement, accelerationPower);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner,
            Vec3 movement, Level level) {
        this(type, owner.getX(), owner.getY(), owner.getZ(), movement, level);
        setOwner(owner);
        setRot(owner.getYRot(), owner.getXRot());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    private void assignDirectionalMovement(Vec3 movement, double power) {
        setDeltaMovement(movement.normalize().scale(power));
        this.hasImpulse = true;
    }

    @Override
    public void tick() {
        Entity owner = getOwner();
        // This stub discards the projectile only when its owner is removed; Minecraft also
        // discards it on the server when the chunk at its block position is not loaded.
        if (!level().isClientSide() && owner != null && owner.isRemoved()) {
            discard();
            return;
        }
        super.tick();
        if (shouldBurn()) igniteForSeconds(1.0F);
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity, getClipType());
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        if (isRemoved()) return;
        Vec3 m = getDeltaMovement();
        double nx = getX() + m.x;
        double ny = getY() + m.y;
        double nz = getZ() + m.z;
        // Here the rotation snaps straight to the motion each tick, whereas Minecraft's fireball
        // tick turns it toward the motion gradually (a 0.2 step) and spawns bubble particles in
        // water.
        updateRotation();
        float inertia = isInWater() ? getLiquidInertia() : getInertia();
        setDeltaMovement(m.add(m.normalize().scale(accelerationPower)).scale(inertia));
        ParticleOptions trail = getTrailParticle();
        if (trail != null) level().addParticle(trail, nx, ny + 0.5, nz, 0.0, 0.0, 0.0);
        setPos(nx, ny, nz);
    }

    protected ClipContext.Block getClipType() {
        return ClipContext.Block.COLLIDER;
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        return super.canHitEntity(target) && !target.noPhysics;
    }

    protected boolean shouldBurn() {
        return true;
    }

    @Nullable
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.SMOKE;
    }

    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putDouble("acceleration_power", accelerationPower);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("acceleration_power")) accelerationPower = tag.getDouble("acceleration_power");
    }
}
