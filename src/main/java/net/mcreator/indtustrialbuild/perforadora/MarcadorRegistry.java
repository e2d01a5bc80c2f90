package net.mcreator.indtustrialbuild.perforadora;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Los Marcadores Industriales vivos de cada mundo. Los block entities de los marcadores se anotan
 * al cargarse y se borran al quitarse, así que el registro no se guarda: se rearma solo al cargar
 * el mundo. Cliente y servidor llevan cada uno el suyo (la clave es el Level).
 */
public final class MarcadorRegistry {
	private static final Map<Level, Set<BlockPos>> MARCADORES = new WeakHashMap<>();

	private MarcadorRegistry() {}

	/** Los marcadores de ese mundo (vista de solo lectura, vacía si no hay ninguno). */
	public static synchronized Collection<BlockPos> forLevel(Level level) {
		Set<BlockPos> s = MARCADORES.get(level);
		return s == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet<>(s));
	}

	public static synchronized void agregar(Level level, BlockPos pos) {
		MARCADORES.computeIfAbsent(level, k -> new HashSet<>()).add(pos.immutable());
	}

	public static synchronized void quitar(Level level, BlockPos pos) {
		Set<BlockPos> s = MARCADORES.get(level);
		if (s != null && s.remove(pos) && s.isEmpty())
			MARCADORES.remove(level);
	}
}
