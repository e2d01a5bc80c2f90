/*
 * Declares the mod's four entity types in one deferred register under the "indtustrialbuild"
 * namespace. Each builder lambda runs only once the register is attached to the mod event bus and
 * the entity-type registry event fires. Each holder field resolves to its built EntityType after
 * that event, and calling get() on a holder before then fails.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.entity.DinamitaEncendidaEntity;
import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.mcreator.indtustrialbuild.entity.RifleLaserProyectilEntity;
import net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IndtustrialbuildCustomEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "indtustrialbuild");
	/**
	 * Hitbox is a 0.35-block cube. Clients track it within 64 chunks and its position is resynced
	 * every 10 ticks. noSummon keeps it out of the summon command.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DinamitaEncendidaEntity>> DINAMITA_ENCENDIDA = REGISTRY.register("dinamita_encendida",
			() -> EntityType.Builder.<DinamitaEncendidaEntity>of(DinamitaEncendidaEntity::new, MobCategory.MISC)
					.sized(0.35f, 0.35f).clientTrackingRange(64).updateInterval(10).noSummon().build("indtustrialbuild:dinamita_encendida"));
	/**
	 * This is the only type here in the CREATURE category, so it counts toward the creature spawn
	 * cap, with a 0.6 by 1.95 block hitbox.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MercaderNomadeEntity>> MERCADER_NOMADE = REGISTRY.register("mercader_nomade",
			() -> EntityType.Builder.<MercaderNomadeEntity>of(MercaderNomadeEntity::new, MobCategory.CREATURE)
					.sized(0.6f, 1.95f).clientTrackingRange(10).updateInterval(3).build("indtustrialbuild:mercader_nomade"));
	public static final DeferredHolder<EntityType<?>, EntityType<TorretaLaserAsientoEntity>> TORRETA_LASER_ASIENTO = REGISTRY.register("torreta_laser_asiento",
			() -> EntityType.Builder.<TorretaLaserAsientoEntity>of(TorretaLaserAsientoEntity::new, MobCategory.MISC)
					.sized(0.4f, 0.4f).clientTrackingRange(8).updateInterval(20).noSummon().build("indtustrialbuild:torreta_laser_asiento"));
	/**
	 * updateInterval(1) resyncs this 0.25-block projectile every tick, the shortest interval of
	 * the four.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RifleLaserProyectilEntity>> RIFLE_LASER_PROYECTIL = REGISTRY.register("rifle_laser_proyectil",
			() -> EntityType.Builder.<RifleLaserProyectilEntity>of(RifleLaserProyectilEntity::new, MobCategory.MISC)
					.sized(0.25f, 0.25f).clientTrackingRange(64).updateInterval(1).noSummon().build("indtustrialbuild:rifle_laser_proyectil"));
}
