/*
 * Sets up the oil content's registrations: two deferred registers under the mod id, five features
 * and three particle types. Each field's register call records its entry when the class
 * initializes, and the suppliers run later, when the game fills the registries. The four oil-field
 * features are separate instances of YacimientoFeature, one per Tipo. registrar attaches both
 * registers to the given bus and also registers the config files, so it must be called once, while
 * the mod loads.
 */
package net.mcreator.indtustrialbuild.worldgen;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registros del petróleo: features, tipos de partícula y TOML. */
public final class PetroleoRegistros {
	/**
	 * Both registers use the "indtustrialbuild" namespace, the same mod id the event subscribers
	 * declare.
	 */
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "indtustrialbuild");
	public static final DeferredRegister<ParticleType<?>> PARTICULAS = DeferredRegister.create(Registries.PARTICLE_TYPE, "indtustrialbuild");

	// Una sola clase de feature "yacimiento", una instancia por tipo.
	public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> FILTRACION = FEATURES.register("yacimiento_filtracion", () -> new YacimientoFeature(YacimientoFeature.Tipo.FILTRACION));
	public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> GEISER = FEATURES.register("yacimiento_geiser", () -> new YacimientoFeature(YacimientoFeature.Tipo.GEISER));
	public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> COLOSAL = FEATURES.register("yacimiento_colosal", () -> new YacimientoFeature(YacimientoFeature.Tipo.COLOSAL));
	public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> MARINO = FEATURES.register("yacimiento_marino", () -> new YacimientoFeature(YacimientoFeature.Tipo.MARINO));
	// El mezquite silvestre va en el mismo registro de features.
	public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> MEZQUITE = FEATURES.register("mezquite", MezquiteFeature::new);

	/**
	 * GOTA and MANCHA pass false, so unlike VIENTO they stay subject to the particle limiter.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GOTA = PARTICULAS.register("petroleo_gota", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MANCHA = PARTICULAS.register("petroleo_mancha", () -> new SimpleParticleType(false));
	// overrideLimiter = true: se muestra aunque las partículas estén reducidas.
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> VIENTO = PARTICULAS.register(
			"viento", () -> new SimpleParticleType(true));

	private PetroleoRegistros() {
	}

	/**
	 * PetroleoConfig.registrar needs the active mod container, so this method must be called while
	 * the mod loads.
	 */
	public static void registrar(IEventBus bus) {
		FEATURES.register(bus);
		PARTICULAS.register(bus);
		PetroleoConfig.registrar();
	}
}
