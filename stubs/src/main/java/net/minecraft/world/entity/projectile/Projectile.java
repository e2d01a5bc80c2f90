// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** An entity fired by an owner; onHit dispatches to onHitEntity / onHitBlock. */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.getUUID();
            this.cachedOwner = owner;
        } else {
            this.ownerUUID = null;
            this.cachedOwner = null;
        }
    }

    @Nullable
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel server) {
            this.cachedOwner = server.getEntity(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    @Override
    public void tick() {
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.tick();
    }

    private boolean checkLeftOwner() {
        Entity owner = getOwner();
        if (owner == null) return true;
        // Minecraft's check is wider: the projectile has not left its owner while the enlarged box
        // touches any pickable, non-spectator entity sharing the owner's root vehicle, not just
        // the owner's own box.
        return !getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0).intersects(owner.getBoundingBox());
    }

    /** Aims along (x, y, z) at the given speed, with some random spread. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize().add(
                random.nextGaussian() * 0.0075 * inaccuracy,
                random.nextGaussian() * 0.0075 * inaccuracy,
                random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        setDeltaMovement(dir);
        double h = dir.horizontalDistance();
        setYRot((float) (Math.atan2(dir.x, dir.z) * (180.0 / Math.PI)));
        setXRot((float) (Math.atan2(dir.y, h) * (180.0 / Math.PI)));
        this.yRotO = getYRot();
        this.xRotO = getXRot();
    }

    /** Aims where the shooter looks and adds the shooter's own motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float f = -(float) Math.sin(yRot * ((float) Math.PI / 180F)) * (float) Math.cos(xRot * ((float) Math.PI / 180F));
        float g = -(float) Math.sin((xRot + roll) * ((float) Math.PI / 180F));
        float h = (float) Math.cos(yRot * ((float) Math.PI / 180F)) * (float) Math.cos(xRot * ((float) Math.PI / 180F));
        shoot(f, g, h, velocity, inaccuracy);
        Vec3 m = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(m.x, shooter.onGround() ? 0.0 : m.y, m.z));
    }

    protected void onHit(HitResult result) {
        HitResult.Type type = result.getType();
        if (type == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) result);
        } else if (type == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty in this stub, unlike Minecraft, where the base method passes the hit to the block
     * state's onProjectileHit so blocks can react to being struck.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    /** Which entities this projectile can hit: not spectators, not dead, not its owner right after firing. */
    protected boolean canHitEntity(Entity target) {
        if (!target.canBeHitByProjectile()) return false;
        Entity owner = getOwner();
        // Minecraft excludes any entity riding the same vehicle as the owner until the projectile
        // has left, not only the owner itself as here.
        return owner == null || leftOwner || owner != target;
    }

    protected void updateRotation() {
        Vec3 m = getDeltaMovement();
        double h = m.horizontalDistance();
        // Minecraft eases both angles from the previous rotation (a 0.2 step per tick); this stub
        // sets them straight to the motion's direction.
        setXRot((float) (Math.atan2(m.y, h) * (180.0 / Math.PI)));
        setYRot((float) (Math.atan2(m.x, m.z) * (180.0 / Math.PI)));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        if (leftOwner) tag.putBoolean("LeftOwner", true);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("Owner")) {
            this.ownerUUID = tag.getUUID("Owner");
            this.cachedOwner = null;
        }
        this.leftOwner = tag.getBoolean("LeftOwner");
    }
}
