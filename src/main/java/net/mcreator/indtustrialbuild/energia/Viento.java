package net.mcreator.indtustrialbuild.energia;

import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

/**
 * Viento de la región: función DETERMINISTA del tiempo (mismo valor en todo el mundo) para
 * que todas las palas de un parque roten sincronizadas. Tres senos en escalas distintas dan
 * la ráfaga.
 */
public final class Viento {
	private Viento() {
	}

	private static final double TAU = Math.PI * 2;

	/** Ráfaga 0.05..1: lenta (cambio de tiempo) + media (racha) + rápida (golpe). Determinista. */
	public static double rafaga(long t) {
		// The amplitudes add up to 0.5, so v stays in 0..1 and the clamp only lifts the low end to
		// 0.05. Periods are in ticks.
		double v = 0.5
				+ 0.28 * Math.sin(t * TAU / 7200.0) // ~6 min: cambio de tiempo
				+ 0.14 * Math.sin(t * TAU / 1300.0 + 1.3) // ~1 min: racha
				+ 0.08 * Math.sin(t * TAU / 170.0 + 0.7); // ~8 s: golpe
		return Mth.clamp(v, 0.05, 1.0);
	}

	/** Dirección del viento (radianes): gira muy despacio y con una pequeña vuelta de más. */
	public static double direccion(long t) {
		// One full turn every 48000 ticks, with a ±0.6 rad wobble every 9000.
		return t * TAU / 48000.0 + 0.6 * Math.sin(t * TAU / 9000.0);
	}

	/** Bono de altura: 0 hasta y=64, sube 0.02 por bloque y se limita a 1. */
	public static double altura(double y) {
		// y=89 gives 0.5; y≥114 gives 1.
		return Mth.clamp((y - 64.0) * 0.02, 0.0, 1.0);
	}

	/** Viento según el clima: la ráfaga crece con lluvia y tormenta, y con mal tiempo hay
	 * un piso que oscila. */
	public static double clima(Level l, long t) {
		// Both levels run 0..1; in clear weather clima is just rafaga.
		double lluvia = l.getRainLevel(1.0f);
		double trueno = l.getThunderLevel(1.0f);
		double r = rafaga(t);
		// lluvia y tormenta refuerzan la ráfaga
		double base = r * (1.0 + 0.3 * lluvia + 0.35 * trueno);
		// vaivén 0..1: producto de dos senos de ~90 y ~37 ticks
		double vaiven = 0.5 + 0.5 * Math.sin(t * TAU / 90.0) * Math.sin(t * TAU / 37.0 + 1.1);
		double piso = (0.55 * lluvia + 0.55 * trueno) * (0.85 + 0.3 * vaiven);
		// Can exceed 1 under rain or storm: base up to 1.65, piso up to about 1.27.
		return Math.max(base, piso);
	}

	/** Fuerza del viento a la altura y, la que mueve las hélices. */
	public static double fuerza(Level l, double y, long t) {
		// Multiplier runs from 0.55 at y≤64 to 1.0 at y≥114.
		return clima(l, t) * (0.55 + 0.45 * altura(y));
	}

	/** Nombre de la fuerza del viento. */
	public static String nombre(double fuerza) {
		if (fuerza < 0.2)
			return "Calma";
		if (fuerza < 0.45)
			return "Brisa";
		if (fuerza < 0.75)
			return "Viento";
		// Values from 1.05 up only occur with rain or storm, since clear-weather fuerza is at most
		// 1.
		if (fuerza < 1.05)
			return "Viento fuerte";
		return "Vendaval";
	}
}
