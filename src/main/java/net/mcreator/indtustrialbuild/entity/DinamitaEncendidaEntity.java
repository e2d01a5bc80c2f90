/*
 * A thrown dynamite projectile that flies under the parent projectile's physics until it hits a
 * block or an entity, then stays frozen at the hit point and counts down a fuse before exploding.
 * Both hit callbacks lead into pegarse, which sets a synced stuck flag. From then on tick skips
 * the parent tick, and on the server it lowers a synced fuse counter each tick until explotar
 * detonates the dynamite and discards it. The client animation reads both synced values, and save
 * data stores them so a reloaded dynamite resumes its countdown.
 */
package net.mcreator.indtustrialbuild.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Dinamita lanzable con física gravitatoria. Al pegarse a un bloque o entidad se queda
 * inmóvil y, después de {@link #FUSE_TICKS} ticks, explota. Reproduce la animación
 * {@code thrown_loop} mientras está en el aire.
 */
public class DinamitaEncendidaEntity extends ThrowableProjectile implements GeoEntity {

	/** Ticks desde que se pega hasta que explota (3 segundos a 20 TPS). */
	public static final int FUSE_TICKS = 60;
	/**
	 * Passed as the explosion power to Level.explode in explotar.
	 */
	private static final float EXPLOSION_POWER = 3.0f;

	// --- Sincronización con el cliente (animaciones) ---

	private static final EntityDataAccessor<Boolean> DATA_STUCK =
			SynchedEntityData.defineId(DinamitaEncendidaEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Starts at FUSE_TICKS, and only the server lowers it, so clients just mirror the remaining
	 * ticks.
	 */
	private static final EntityDataAccessor<Integer> DATA_FUSE =
			SynchedEntityData.defineId(DinamitaEncendidaEntity.class, EntityDataSerializers.INT);

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	public DinamitaEncendidaEntity(EntityType<? extends DinamitaEncendidaEntity> type, Level level) {
		super(type, level);
	}

	public DinamitaEncendidaEntity(EntityType<? extends DinamitaEncendidaEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}

	public DinamitaEncendidaEntity(Level level, Player player) {
		// Uses the registered entity type, with the player as the shooter.
		this(IndtustrialbuildCustomEntities.DINAMITA_ENCENDIDA.get(), player, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// New instances start in flight with a full fuse.
		builder.define(DATA_STUCK, false);
		builder.define(DATA_FUSE, FUSE_TICKS);
	}

	public boolean isStuck() {
		return this.getEntityData().get(DATA_STUCK);
	}

	public int getFuse() {
		return this.getEntityData().get(DATA_FUSE);
	}

	// --- Física: gravedad normal al volar, inmovilidad al pegarse ---

	@Override
	public void tick() {
		// While stuck, the parent tick never runs, so there is no gravity, movement or further hit
		// detection, and the velocity is zeroed again every tick.
		if (this.isStuck()) {
			this.setDeltaMovement(Vec3.ZERO);
			if (!this.level().isClientSide()) {
				// For example, the fuse starts at 60, reads 59 after the first stuck server tick
				// and reaches 0 on the 60th, which is 3 seconds at 20 ticks per second. The <= 0
				// test also catches a fuse loaded at zero or below.
				int fuse = this.getFuse() - 1;
				this.getEntityData().set(DATA_FUSE, fuse);
				if (fuse <= 0) {
					this.explotar();
					// Returns at once because the entity has just been discarded.
					return;
				}
			}
			++this.tickCount;
			return;
		}
		super.tick();
	}

	@Override
	protected void onHitBlock(BlockHitResult hit) {
		// The parent handler runs first, and the dynamite then sticks where the ray met the block
		// or entity.
		super.onHitBlock(hit);
		this.pegarse(hit.getLocation());
	}

	@Override
	protected void onHitEntity(EntityHitResult hit) {
		super.onHitEntity(hit);
		this.pegarse(hit.getLocation());
	}

	private void pegarse(Vec3 pos) {
		// Later hits are ignored, so the position, sound and fuse are not disturbed once stuck.
		if (this.isStuck())
			return;
		this.setDeltaMovement(Vec3.ZERO);
		this.setPos(pos.x, pos.y, pos.z);
		this.getEntityData().set(DATA_STUCK, true);
		if (!this.level().isClientSide()) {
			// The null player argument makes the sound play for everyone nearby, including the
			// thrower.
			this.level().playSound(null, pos.x, pos.y, pos.z, SoundEvents.TNT_PRIMED, SoundSource.NEUTRAL, 1.0f, 1.0f);
		}
	}

	private void explotar() {
		if (!this.level().isClientSide()) {
			// TNT interaction makes block breaking follow the rules for TNT explosions.
			this.level().explode(this, this.getX(), this.getY(), this.getZ(), EXPLOSION_POWER, Level.ExplosionInteraction.TNT);
		}
		// Removes the entity on both sides, so it cannot tick or explode twice.
		this.discard();
	}

	// --- Persistencia ---

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("Stuck", this.isStuck());
		tag.putInt("Fuse", this.getFuse());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.getEntityData().set(DATA_STUCK, tag.getBoolean("Stuck"));
		// An absent Stuck key reads as false, and an absent Fuse key falls back to a full fuse.
		this.getEntityData().set(DATA_FUSE, tag.contains("Fuse") ? tag.getInt("Fuse") : FUSE_TICKS);
	}

	// --- GeckoLib ---

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "main", 0, state -> {
			// Returning STOP once the synced stuck flag is true halts the flight loop on the
			// client.
			if (this.isStuck())
				return PlayState.STOP;
			state.setAnimation(RawAnimation.begin().thenLoop("animation.dinamita_encendida_v1_geckolib.thrown_loop"));
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// The cache is created once per instance when the field is initialised.
		return this.geoCache;
	}
}
