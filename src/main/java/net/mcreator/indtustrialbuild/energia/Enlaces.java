package net.mcreator.indtustrialbuild.energia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Enlaces externos: cada dueño puede llevar cables propios hacia puntos del mundo. Aquí se
 * indexan sus puntas y se guardan las corrientes y voltajes del último recálculo.
 */
public final class Enlaces {

	private Enlaces() {
	}

	/** Un cable propio hacia la punta {@code otro}; {@code id} es su índice dentro del dueño. */
	public record Enlace(BlockPos otro, double r, boolean conduce, int id) {
	}

	/** El dueño expone sus cables. */
	public interface Dueno {
		List<Enlace> enlaces();
	}

	// Dimensión + posición.
	private record Clave(ResourceKey<Level> dim, BlockPos pos) {
	}

	// No se guarda: los mapas se rellenan cuando los dueños se actualizan.
	/** { dueño } -> sus puntas remotas. */
	private static final Map<Clave, List<BlockPos>> PUNTAS = new HashMap<>();
	/** { punta } -> dueños con algún cable hacia ella. */
	private static final Map<Clave, Set<BlockPos>> INVERSO = new HashMap<>();
	// Resultados del último recálculo por dueño, indexados por id de cable; no se guardan.
	private static final Map<Clave, double[]> CORRIENTE = new HashMap<>();
	private static final Map<Clave, double[]> VOLTAJE = new HashMap<>();

	public static void actualizar(BlockEntity dueno) {
		Level level = dueno.getLevel();
		// Only the server indexes, and only block entities that implement Dueno.
		if (level == null || level.isClientSide() || !(dueno instanceof Dueno d)) return;
		// Clears the previous registration first, so re-registering replaces the reverse entries
		// instead of piling up stale tips.
		quitar(dueno);
		// immutable() because the position is kept as a map key.
		Clave k = new Clave(level.dimension(), dueno.getBlockPos().immutable());
		List<BlockPos> puntas = new ArrayList<>();
		for (Enlace e : d.enlaces()) {
			puntas.add(e.otro());
			// Toda punta indexa al dueño, conduzca o no.
			INVERSO.computeIfAbsent(new Clave(level.dimension(), e.otro()), x -> new HashSet<>()).add(k.pos());
		}
		PUNTAS.put(k, puntas);
	}

	public static void quitar(BlockEntity dueno) {
		Level level = dueno.getLevel();
		if (level == null || level.isClientSide()) return;
		Clave k = new Clave(level.dimension(), dueno.getBlockPos());
		List<BlockPos> viejas = PUNTAS.remove(k);
		if (viejas != null) for (BlockPos o : viejas) {
			Set<BlockPos> s = INVERSO.get(new Clave(level.dimension(), o));
			if (s != null) {
				s.remove(k.pos());
				// Empty sets are removed, so INVERSO holds only tips that still have an owner.
				if (s.isEmpty()) INVERSO.remove(new Clave(level.dimension(), o));
			}
		}
	}

	/** Los dueños de algún cable enganchado a este punto (vacío si nadie). */
	public static Set<BlockPos> duenosHacia(Level level, BlockPos pos) {
		// The set returned is the index's own, so changing it changes the index.
		return INVERSO.getOrDefault(new Clave(level.dimension(), pos), Set.of());
	}

	/** Anota la corriente de uno de los cables del dueño. */
	static void registrarCorriente(Level level, BlockPos dueno, int id, double a) {
		// There are eight slots per owner. Ids outside 0..7 are dropped silently and read back as
		// 0.
		double[] v = CORRIENTE.computeIfAbsent(new Clave(level.dimension(), dueno), k -> new double[8]);
		if (id >= 0 && id < v.length) v[id] = a;
	}

	static void registrarVoltaje(Level level, BlockPos dueno, int id, double v) {
		double[] a = VOLTAJE.computeIfAbsent(new Clave(level.dimension(), dueno), k -> new double[8]);
		if (id >= 0 && id < a.length) a[id] = v;
	}

	/** Tensión que ve uno de sus cables en el último recálculo; 0 si no hay dato. */
	public static double voltaje(Level level, BlockPos dueno, int id) {
		double[] a = VOLTAJE.get(new Clave(level.dimension(), dueno));
		return a != null && id >= 0 && id < a.length ? a[id] : 0;
	}

	/** Corriente por uno de sus cables en el último recálculo; 0 si no hay dato. */
	public static double corriente(Level level, BlockPos dueno, int id) {
		double[] v = CORRIENTE.get(new Clave(level.dimension(), dueno));
		return v != null && id >= 0 && id < v.length ? v[id] : 0;
	}

	/** Pone a cero las corrientes y voltajes de la dimensión antes de un recálculo. */
	static void limpiarCorrientes(Level level) {
		// Arrays are zeroed in place rather than removed, so owners keep their slots between
		// recalculations. Other dimensions are left untouched.
		for (Map.Entry<Clave, double[]> e : CORRIENTE.entrySet())
			if (e.getKey().dim().equals(level.dimension())) Arrays.fill(e.getValue(), 0);
		for (Map.Entry<Clave, double[]> e : VOLTAJE.entrySet())
			if (e.getKey().dim().equals(level.dimension())) Arrays.fill(e.getValue(), 0);
	}
}
