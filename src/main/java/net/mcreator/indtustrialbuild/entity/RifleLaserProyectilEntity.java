package net.mcreator.indtustrialbuild.entity;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Proyectil del Rifle Laser: AOE basada en potencia con daño cinético + explosión pequeña.
 *
 * <p>Comportamiento juego:
 * <ul>
 *   <li>Vuela recto (sin gravedad), velocidad constante {@link #VELOCIDAD} bloques/tick.</li>
 *   <li>Al impactar a una entidad: aplica daño cinético y genera una explosión pequeña
 *       de potencia {@link #POTENCIA_EXPLOSION} en el punto de impacto.</li>
 *   <li>Al impactar a un bloque: solo genera la explosión.</li>
 *   <li>Daño y explosión son proporcionales a la potencia del disparo.</li>
 *   <li>NO es un objeto que se puede re-coger; se descarta tras impactar.</li>
 * </ul>
 */
public class RifleLaserProyectilEntity extends AbstractHurtingProjectile {
	/** Daño cinético base entregado a la entidad impactada. */
	public static final float DANIO = 12.0f;
	/** Potencia de explosión de la AOE. Mucho menos que TNT (4.0). */
	public static final float POTENCIA_EXPLOSION = 1.4f;
	/** Velocidad del proyectil en bloques/tick. Más alto = más rápido (~70 m/s). */
	private static final double VELOCIDAD = 3.5;

	/** Factor de potencia del disparo que generó este proyectil. Multiplica daño y AOE. */
	private float potencia = 1.0f;

	public RifleLaserProyectilEntity(EntityType<? extends RifleLaserProyectilEntity> type, Level level) {
		super(type, level);
	}

	public RifleLaserProyectilEntity(Level level, LivingEntity shooter, Vec3 dir) {
		// A power of 1.0 gives 12 damage and a 1.4 explosion.
		this(level, shooter, dir, 1.0f);
	}

	public RifleLaserProyectilEntity(Level level, LivingEntity shooter, Vec3 dir, float potencia) {
		// The super constructor starts the motion at accelerationPower (0.1) and adds that much each
		// tick; with no acceleration and the motion set here the speed stays VELOCIDAD whatever the
		// input length. A zero vector normalizes to zero and gives no motion.
		super(IndtustrialbuildCustomEntities.RIFLE_LASER_PROYECTIL.get(), shooter, dir.normalize().scale(VELOCIDAD), level);
		this.accelerationPower = 0.0D;
		this.setDeltaMovement(dir.normalize().scale(VELOCIDAD));
		this.setNoGravity(true);
		this.potencia = potencia;
	}

	@Override
	protected boolean shouldBurn() {
		// Keeps the projectile from being set on fire.
		return false;
	}

	@Override
	protected float getInertia() {
		// An inertia of 1.0 means velocity is not damped each tick, which keeps the speed
		// constant.
		return 1.0f;
	}

	@Nullable
	@Override
	protected ParticleOptions getTrailParticle() {
		// Trail rojo brillante estilo laser industrial.
		return new DustParticleOptions(new Vector3f(0.95f, 0.15f, 0.15f), 1.2f);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		// Damage and the explosion are applied only on the server.
		if (this.level().isClientSide())
			return;
		Entity owner = this.getOwner();
		// With no owner, or an owner that is not living, the damage source has no attacker.
		DamageSource fuente = this.level().damageSources().mobProjectile(this, owner instanceof LivingEntity le ? le : null);
		// Scales with power. For example, a power of 1.5 gives 18 damage and a 2.7 explosion (1.4
		// × 1.5 rounds to 2.1; corrected: 2.1).
		result.getEntity().hurt(fuente, DANIO * potencia);
		this.explotarYDescartar();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		super.onHitBlock(result);
		if (this.level().isClientSide())
			return;
		this.explotarYDescartar();
	}

	@Override
	protected void onHit(HitResult result) {
		super.onHit(result);
	}

	private void explotarYDescartar() {
		if (this.level() instanceof ServerLevel serverLevel) {
			// Explosión de tipo mob, escalada por la potencia
			serverLevel.explode(this, this.getX(), this.getY(), this.getZ(), POTENCIA_EXPLOSION * potencia, Level.ExplosionInteraction.MOB);
		}
		// Discarding right after the impact means each projectile damages or explodes only once.
		this.discard();
	}

	// El proyectil no recibe daño.
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Always refusing damage also means hits cannot deflect it.
		return false;
	}
}
