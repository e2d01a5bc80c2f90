package net.mcreator.indtustrialbuild.util;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuración de cliente de las Gafas de Ingeniería (archivo TOML). {@code ESCALA} ajusta el
 * tamaño del panel de información y del indicador de viento; {@code VIENTO} activa el indicador.
 */
public final class GafasConfig {

	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.DoubleValue ESCALA;
	public static final ModConfigSpec.BooleanValue VIENTO;

	static {
		ModConfigSpec.Builder b = new ModConfigSpec.Builder();
		b.comment("Gafas de Ingeniería").translation("Gafas de Ingeniería").push("gafas");
		// The spec corrects values outside 0.5–1.5 back to the default 1.0.
		ESCALA = b.comment("Tamaño del panel de información y del indicador de viento (1 = normal). "
						+ "Si el panel no entra en la pantalla se achica solo.")
				.translation("Tamaño del panel").defineInRange("escala", 1.0, 0.5, 1.5);
		VIENTO = b.comment("Mostrar el indicador de viento (fuerza, velocidad y dirección) arriba de la pantalla.")
				.translation("Indicador de viento").define("viento", true);
		b.pop();
		SPEC = b.build();
	}

	private GafasConfig() {
	}

	/** Registra el TOML como configuración de cliente. */
	public static void registrar() {
		// CLIENT type, so it is read only on the client, from its own file.
		ModLoadingContext.get().getActiveContainer().registerConfig(
				ModConfig.Type.CLIENT, SPEC, "indtustrialbuild-gafas-client.toml");
	}

	/** Escala actual del panel (1 = normal). Segura antes de que cargue la config. */
	public static float escala() {
		// Before the config loads, falls back to scale 1 instead of reading an unloaded value.
		return SPEC.isLoaded() ? ESCALA.get().floatValue() : 1f;
	}

	/** Si hay que pintar el indicador de viento. */
	public static boolean viento() {
		// Before the config loads, the indicator counts as enabled, matching its default of true.
		return !SPEC.isLoaded() || VIENTO.get();
	}
}
