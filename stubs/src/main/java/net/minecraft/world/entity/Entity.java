// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Base of every entity: id, uuid, level, position, motion, rotation, bounding box, synced data,
 * passengers, fire, NBT. Movement is plain: position += motion with a simple block collision step.
 */
public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    // Bit flags of DATA_SHARED_FLAGS_ID.
    protected static final int FLAG_ONFIRE = 0;
    protected static final int FLAG_SHIFT_KEY_DOWN = 1;

    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID =
            SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY =
            SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;

    public int tickCount;
    public boolean noPhysics;
    public boolean hurtMarked;
    public boolean hasImpulse;
    public float fallDistance;
    public double xo;
    public double yo;
    public double zo;
    public float yRotO;
    public float xRotO;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public int invulnerableTime;

    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    @Nullable
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    @Nullable
    private CompoundTag persistentData;
    private boolean invulnerable;
    private int remainingFireTicks;
    @Nullable
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Both halves are raw random longs; vanilla's Mth.createInsecureUUID also sets the version
        // and variant bits, so UUIDs made here are not marked as version 4.
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        this.dimensions = type.getDimensions();
        this.bb = this.dimensions.makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_SHARED_FLAGS_ID, (byte) 0);
        builder.define(DATA_NO_GRAVITY, false);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0, 0.0, 0.0);
    }

    // ---- abstract hooks -------------------------------------------------------------------

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    @Override
    public void onSyncedDataUpdated(List<SynchedEntityData.DataValue<?>> values) {
    }

    // ---- identity -------------------------------------------------------------------------

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    /** Moves this entity object to another level (dimension change, twins). */
    public void setLevel(Level level) {
        this.level = level;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    public MinecraftServer getServer() {
        return level.getServer();
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    // ---- names ----------------------------------------------------------------------------

    public Component getName() {
        // customName is never assigned anywhere in this stub, so the type's description is always
        // returned; vanilla sets it through setCustomName and the CustomName tag.
        Component c = getCustomName();
        return c != null ? c : getTypeName();
    }

    protected Component getTypeName() {
        return type.getDescription();
    }

    public Component getDisplayName() {
        return getName();
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    // ---- position / rotation --------------------------------------------------------------

    public final double getX() {
        return position.x;
    }

    public final double getY() {
        return position.y;
    }

    public final double getZ() {
        return position.z;
    }

    public double getX(double scale) {
        return position.x + getBbWidth() * scale;
    }

    public double getY(double scale) {
        return position.y + getBbHeight() * scale;
    }

    public double getZ(double scale) {
        return position.z + getBbWidth() * scale;
    }

    public final Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        if (Float.isFinite(yRot)) this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        if (Float.isFinite(xRot)) this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    protected void setRot(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    public float getYHeadRot() {
        // Vanilla's base Entity returns 0 here and only living entities track a head rotation;
        // this stub returns the body yaw instead.
        return getYRot();
    }

    public void setYHeadRot(float rot) {
    }

    public Direction getDirection() {
        return Direction.fromYRot(getYRot());
    }

    public Vec3 getLookAngle() {
        return calculateViewVector(getXRot(), getYRot());
    }

    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored here; vanilla interpolates between the old and current rotation.
        return calculateViewVector(getXRot(), getYRot());
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = xRot * (Math.PI / 180.0);
        double yaw = -yRot * (Math.PI / 180.0);
        // Exact double trigonometry is used here, while vanilla works in floats with Mth.sin and
        // Mth.cos, so results can differ in the last digits.
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public float getEyeHeight() {
        return dimensions.eyeHeight();
    }

    public final double getEyeY() {
        return position.y + getEyeHeight();
    }

    public final Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public Vec3 getEyePosition(float partialTick) {
        // partialTick is ignored; vanilla interpolates between xo, yo, zo and the current
        // position.
        return getEyePosition();
    }

    public final void setPosRaw(double x, double y, double z) {
        if (position.x != x || position.y != y || position.z != z) {
            this.position = new Vec3(x, y, z);
            this.blockPosition = BlockPos.containing(x, y, z);
        }
    }

    public void setPos(double x, double y, double z) {
        setPosRaw(x, y, z);
        setBoundingBox(makeBoundingBox());
    }

    public final void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPosRaw(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
        setBoundingBox(makeBoundingBox());
    }

    public void moveTo(double x, double y, double z) {
        moveTo(x, y, z, getYRot(), getXRot());
    }

    public void moveTo(Vec3 pos) {
        moveTo(pos.x, pos.y, pos.z);
    }

    public void moveTo(BlockPos pos, float yRot, float xRot) {
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) {
        moveTo(x, y, z, getYRot(), getXRot());
        for (Entity p : getPassengers()) positionRider(p);
    }

    public void setOldPosAndRot() {
        this.xo = getX();
        this.yo = getY();
        this.zo = getZ();
        this.yRotO = getYRot();
        this.xRotO = getXRot();
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(getDeltaMovement().add(x, y, z));
        this.hasImpulse = true;
    }

    public final AABB getBoundingBox() {
        return bb;
    }

    public final void setBoundingBox(AABB bb) {
        this.bb = bb;
    }

    protected AABB makeBoundingBox() {
        return dimensions.makeBoundingBox(getX(), getY(), getZ());
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public final float getBbWidth() {
        return dimensions.width();
    }

    public final float getBbHeight() {
        return dimensions.height();
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    // ---- distances ------------------------------------------------------------------------

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x;
        double dy = getY() - y;
        double dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.position());
    }

    public double distanceToSqr(Vec3 pos) {
        return distanceToSqr(pos.x, pos.y, pos.z);
    }

    public boolean closerThan(Entity other, double distance) {
        return distanceToSqr(other) < distance * distance;
    }

    // ---- ticking and movement -------------------------------------------------------------

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        this.tickCount++;
        if (invulnerableTime > 0) invulnerableTime--;
        // Fire here only burns down over time: unlike vanilla, water and rain never put it out,
        // and the damage every 20 ticks is not skipped in lava.
        if (!level.isClientSide()) {
            if (remainingFireTicks > 0) {
                if (fireImmune()) {
                    remainingFireTicks = Math.max(0, remainingFireTicks - 4);
                } else {
                    if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
                    remainingFireTicks--;
                }
            }
            setSharedFlag(FLAG_ONFIRE, remainingFireTicks > 0);
        }
        if (getY() < level.getMinBuildHeight() - 64) onBelowWorld();
    }

    protected void onBelowWorld() {
        discard();
    }

    /** Gravity per tick of this entity (0 with no-gravity). */
    public final double getGravity() {
        return isNoGravity() ? 0.0 : getDefaultGravity();
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    protected void applyGravity() {
        double g = getGravity();
        if (g != 0.0) setDeltaMovement(getDeltaMovement().add(0.0, -g, 0.0));
    }

    /** Moves by the given offset; without noPhysics the box stops at blocks with a collision shape. */
    public void move(MoverType moverType, Vec3 wanted) {
        if (noPhysics) {
            setPos(getX() + wanted.x, getY() + wanted.y, getZ() + wanted.z);
            this.horizontalCollision = false;
            this.verticalCollision = false;
            this.onGround = false;
            return;
        }
        AABB box = getBoundingBox();
        // Only block collision shapes stop movement here; vanilla also checks entity shapes and
        // the world border. Axes are always resolved y, then x, then z, where vanilla takes the
        // larger horizontal axis first.
        List<AABB> obstacles = collectBlockBoxes(box.expandTowards(wanted.x, wanted.y, wanted.z));
        double dy = wanted.y;
        for (AABB o : obstacles) dy = clipAxis(box, o, dy, 1);
        box = box.move(0.0, dy, 0.0);
        double dx = wanted.x;
        for (AABB o : obstacles) dx = clipAxis(box, o, dx, 0);
        box = box.move(dx, 0.0, 0.0);
        double dz = wanted.z;
        for (AABB o : obstacles) dz = clipAxis(box, o, dz, 2);
        box = box.move(0.0, 0.0, dz);

        setPosRaw((box.minX + box.maxX) / 2.0, box.minY, (box.minZ + box.maxZ) / 2.0);
        setBoundingBox(box);

        boolean xHit = dx != wanted.x;
        boolean zHit = dz != wanted.z;
        this.horizontalCollision = xHit || zHit;
        this.verticalCollision = dy != wanted.y;
        this.onGround = verticalCollision && wanted.y < 0.0;
        Vec3 m = getDeltaMovement();
        setDeltaMovement(xHit ? 0.0 : m.x, verticalCollision ? 0.0 : m.y, zHit ? 0.0 : m.z);
        checkFallDamage(dy, onGround);
    }

    private List<AABB> collectBlockBoxes(AABB area) {
        List<AABB> out = new ArrayList<>();
        int x0 = Mth.floor(area.minX - 1.0E-7) - 1, x1 = Mth.floor(area.maxX + 1.0E-7) + 1;
        int y0 = Mth.floor(area.minY - 1.0E-7) - 1, y1 = Mth.floor(area.maxY + 1.0E-7) + 1;
        int z0 = Mth.floor(area.minZ - 1.0E-7) - 1, z1 = Mth.floor(area.maxZ + 1.0E-7) + 1;
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState state = level.getBlockState(p);
                    if (state.isAir()) continue;
                    VoxelShape shape = state.getCollisionShape(level, p);
                    if (shape.isEmpty()) continue;
                    for (AABB b : shape.toAabbs()) out.add(b.move(p));
                }
            }
        }
        return out;
    }

    /** How far {@code box} may travel along axis (0=x,1=y,2=z) by {@code d} before touching {@code o}. */
    private static double clipAxis(AABB box, AABB o, double d, int axis) {
        if (d == 0.0) return 0.0;
        double eps = 1.0E-7;
        double bMin, bMax, oMin, oMax;
        boolean overlap;
        if (axis == 0) {
            overlap = box.maxY > o.minY + eps && box.minY < o.maxY - eps && box.maxZ > o.minZ + eps && box.minZ < o.maxZ - eps;
            bMin = box.minX; bMax = box.maxX; oMin = o.minX; oMax = o.maxX;
        } else if (axis == 1) {
            overlap = box.maxX > o.minX + eps && box.minX < o.maxX - eps && box.maxZ > o.minZ + eps && box.minZ < o.maxZ - eps;
            bMin = box.minY; bMax = box.maxY; oMin = o.minY; oMax = o.maxY;
        } else {
            overlap = box.maxX > o.minX + eps && box.minX < o.maxX - eps && box.maxY > o.minY + eps && box.minY < o.maxY - eps;
            bMin = box.minZ; bMax = box.maxZ; oMin = o.minZ; oMax = o.maxZ;
        }
        if (!overlap) return d;
        if (d > 0.0 && bMax <= oMin + eps) {
            double gap = oMin - bMax;
            if (gap < d) return Math.max(0.0, gap);
        } else if (d < 0.0 && bMin >= oMax - eps) {
            double gap = oMax - bMin;
            if (gap > d) return Math.min(0.0, gap);
        }
        return d;
    }

    /** Tracks the fall distance; on landing the fall damage step runs. */
    protected void checkFallDamage(double dy, boolean onGround) {
        // The landed block's fallOn is skipped and damage is applied directly, so blocks that
        // soften a fall in vanilla do nothing here; water never resets fallDistance either.
        if (onGround) {
            if (fallDistance > 0.0F && !level.isClientSide()) {
                causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            }
            resetFallDistance();
        } else if (dy < 0.0) {
            fallDistance -= (float) dy;
        }
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0F;
    }

    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // Vanilla's version also passes the fall on to each passenger; this one does nothing.
        return false;
    }

    public boolean isNoGravity() {
        return entityData.get(DATA_NO_GRAVITY);
    }

    public void setNoGravity(boolean noGravity) {
        entityData.set(DATA_NO_GRAVITY, noGravity);
    }

    // ---- flags ----------------------------------------------------------------------------

    protected boolean getSharedFlag(int flag) {
        return (entityData.get(DATA_SHARED_FLAGS_ID) & (1 << flag)) != 0;
    }

    protected void setSharedFlag(int flag, boolean set) {
        byte b = entityData.get(DATA_SHARED_FLAGS_ID);
        byte nb = set ? (byte) (b | (1 << flag)) : (byte) (b & ~(1 << flag));
        if (nb != b) entityData.set(DATA_SHARED_FLAGS_ID, nb);
    }

    public boolean isShiftKeyDown() {
        return getSharedFlag(FLAG_SHIFT_KEY_DOWN);
    }

    public void setShiftKeyDown(boolean down) {
        setSharedFlag(FLAG_SHIFT_KEY_DOWN, down);
    }

    // ---- fire -----------------------------------------------------------------------------

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public void igniteForSeconds(float seconds) {
        igniteForTicks(Mth.floor(seconds * 20.0F));
    }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) setRemainingFireTicks(ticks);
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
        if (!level.isClientSide()) setSharedFlag(FLAG_ONFIRE, ticks > 0);
    }

    public void clearFire() {
        setRemainingFireTicks(0);
    }

    public boolean isOnFire() {
        return !fireImmune() && (remainingFireTicks > 0 || (level.isClientSide() && getSharedFlag(FLAG_ONFIRE)));
    }

    // ---- fluids ---------------------------------------------------------------------------

    public boolean isInWater() {
        // Only the fluid in the block at the feet is checked; vanilla tracks water contact over
        // the whole bounding box by fluid height.
        return level.getFluidState(blockPosition()).is(net.minecraft.tags.FluidTags.WATER);
    }

    public boolean isUnderWater() {
        return level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).is(net.minecraft.tags.FluidTags.WATER);
    }

    /** NeoForge: true when the feet or the eyes are in a fluid of that type. */
    public boolean isInFluidType(FluidType type) {
        FluidState feet = level.getFluidState(blockPosition());
        if (!feet.isEmpty() && feet.getFluidType() == type) return true;
        FluidState eyes = level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ()));
        return !eyes.isEmpty() && eyes.getFluidType() == type;
    }

    /** NeoForge: true when in any fluid. */
    public boolean isInFluidType() {
        return !level.getFluidState(blockPosition()).isEmpty();
    }

    // ---- damage and removal ---------------------------------------------------------------

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        if (isRemoved()) return true;
        boolean bypass = source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD);
        // Only the invulnerable flag counts here; vanilla also makes fire-immune entities immune
        // to fire damage, lets creative players hit through invulnerability, and uses damage type
        // tags rather than these two keys.
        return invulnerable && !bypass;
    }

    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        markHurt();
        return false;
    }

    protected void markHurt() {
        this.hurtMarked = true;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isPickable() {
        return false;
    }

    public boolean canBeHitByProjectile() {
        return isAlive() && isPickable();
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isAttackable() {
        return true;
    }

    public boolean isSpectator() {
        return false;
    }

    public void kill() {
        remove(RemovalReason.KILLED);
    }

    public final void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
    }

    public void onClientRemoval() {
    }

    public final boolean isRemoved() {
        return removalReason != null;
    }

    @Nullable
    public RemovalReason getRemovalReason() {
        return removalReason;
    }

    public final void setRemoved(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        // Passengers dismount only for destroying reasons, and no level callback is told; vanilla
        // dismounts them for every reason and reports the removal to its level.
        if (reason.shouldDestroy()) {
            for (Entity p : new ArrayList<>(passengers)) p.stopRiding();
            stopRiding();
        }
    }

    /** Clears the removal mark (used when an entity object moves to another level). */
    public void unsetRemoved() {
        this.removalReason = null;
    }

    // ---- riding ---------------------------------------------------------------------------

    public boolean startRiding(Entity vehicle) {
        return startRiding(vehicle, false);
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) return false;
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) {
            if (v == this) return false;
        }
        // Vanilla also asks the rider's canRide, which refuses a sneaking rider or one on boarding
        // cooldown; there is no such check here.
        if (!force && !vehicle.canAddPassenger(this)) return false;
        if (isPassenger()) stopRiding();
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        removeVehicle();
    }

    public void removeVehicle() {
        if (this.vehicle != null) {
            Entity old = this.vehicle;
            this.vehicle = null;
            old.removePassenger(this);
        }
    }

    protected void addPassenger(Entity passenger) {
        if (passenger.getVehicle() != this) throw new IllegalStateException("Use startRiding instead of addPassenger");
        passengers.add(passenger);
    }

    protected void removePassenger(Entity passenger) {
        if (passenger.getVehicle() == this) throw new IllegalStateException("Use stopRiding instead of removePassenger");
        passengers.remove(passenger);
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    public void ejectPassengers() {
        for (Entity p : new ArrayList<>(passengers)) p.stopRiding();
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    @Nullable
    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    /** Puts a passenger on top of this entity. */
    public void positionRider(Entity passenger) {
        if (hasPassenger(passenger)) {
            passenger.setPos(getX(), getY() + getBbHeight(), getZ());
        }
    }

    /** Tick of a passenger: the vehicle carries it. */
    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (isPassenger()) getVehicle().positionRider(this);
    }

    // ---- sounds ---------------------------------------------------------------------------

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Vanilla skips the sound for silent entities; this stub has no silent flag and always
        // plays it.
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    // ---- NeoForge persistent data ---------------------------------------------------------

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- NBT ------------------------------------------------------------------------------

    @Nullable
    public final String getEncodeId() {
        if (!type.canSerialize()) return null;
        ResourceLocation key = EntityType.getKey(type);
        return key == null ? null : key.toString();
    }

    /** Writes "id" and all data; false when this entity is not saved (removed, not serializable). */
    public boolean save(CompoundTag tag) {
        // Vanilla's save returns false for a passenger, which is saved with its vehicle; here
        // passengers save on their own. No RemovalReason below allows saving, so any removed
        // entity returns false.
        if (removalReason != null && !removalReason.shouldSave()) return false;
        String id = getEncodeId();
        if (id == null) return false;
        tag.putString("id", id);
        saveWithoutId(tag);
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Vanilla also writes air, custom name, silence, tags, passengers and more; only the keys
        // below are written here.
        tag.put("Pos", newDoubleList(getX(), getY(), getZ()));
        Vec3 m = getDeltaMovement();
        tag.put("Motion", newDoubleList(m.x, m.y, m.z));
        ListTag rot = new ListTag();
        rot.add(FloatTag.valueOf(getYRot()));
        rot.add(FloatTag.valueOf(getXRot()));
        tag.put("Rotation", rot);
        tag.putFloat("FallDistance", fallDistance);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putBoolean("OnGround", onGround);
        tag.putBoolean("Invulnerable", invulnerable);
        tag.putUUID("UUID", uuid);
        if (isNoGravity()) tag.putBoolean("NoGravity", true);
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        ListTag motion = tag.getList("Motion", Tag.TAG_DOUBLE);
        ListTag rot = tag.getList("Rotation", Tag.TAG_FLOAT);
        // Vanilla zeroes any loaded motion component larger than 10 and clamps the position to
        // world limits; here a saved motion of 50 loads as 50.
        if (motion.size() == 3) {
            setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        }
        if (pos.size() == 3) {
            setPosRaw(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        }
        if (rot.size() == 2) {
            setYRot(rot.getFloat(0));
            setXRot(rot.getFloat(1));
        }
        setOldPosAndRot();
        this.fallDistance = tag.getFloat("FallDistance");
        this.remainingFireTicks = tag.getShort("Fire");
        this.onGround = tag.getBoolean("OnGround");
        this.invulnerable = tag.getBoolean("Invulnerable");
        if (tag.hasUUID("UUID")) this.uuid = tag.getUUID("UUID");
        setNoGravity(tag.getBoolean("NoGravity"));
        if (tag.contains("NeoForgeData", Tag.TAG_COMPOUND)) this.persistentData = tag.getCompound("NeoForgeData").copy();
        setBoundingBox(makeBoundingBox());
        readAdditionalSaveData(tag);
    }

    protected static ListTag newDoubleList(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.valueOf(v));
        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + EntityType.getKey(type) + ", id=" + id + ", "
                + String.format("%.2f, %.2f, %.2f", getX(), getY(), getZ()) + "]";
    }

    /** Why an entity left its level. */
    public enum RemovalReason {
        /**
         * Vanilla also has UNLOADED_TO_CHUNK, the one reason that keeps an entity saved; without
         * it every reason here says not to save.
         */
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() {
            return destroy;
        }

        public boolean shouldSave() {
            return save;
        }
    }
}
