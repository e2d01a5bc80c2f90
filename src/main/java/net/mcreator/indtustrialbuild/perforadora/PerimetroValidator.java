package net.mcreator.indtustrialbuild.perforadora;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Valida que los marcadores colocados por el usuario formen una configuración
 * ejecutable: cuatro esquinas alineadas formando un rectángulo axis-aligned en
 * el plano XZ.
 */
public final class PerimetroValidator {
	public static final int MAX_LADO = 64;
	public static final int MIN_LADO = 3;

	public record Resultado(
			int minX, int minZ, int maxX, int maxZ,
			BlockPos clicked, BlockPos a, BlockPos b, BlockPos c
	) {
		/**
		 * The size counts both corner blocks, so corners at x=10 and x=13 give a width of 4.
		 */
		public int ancho() { return this.maxX - this.minX + 1; }
		public int largo() { return this.maxZ - this.minZ + 1; }
	}

	private PerimetroValidator() {}

	/**
	 * Intenta emparejar el marcador clickeado con tres marcadores alineados que
	 * formen un rectángulo entre {@link #MIN_LADO}×{@link #MIN_LADO} y
	 * {@link #MAX_LADO}×{@link #MAX_LADO}.
	 */
	public static Optional<Resultado> validar(Level level, BlockPos clicked) {
		// The registry's markers are copied into a new set, so adding clicked leaves the registry
		// untouched and a clicked marker already present is not duplicated.
		Set<BlockPos> candidatos = new HashSet<>(MarcadorRegistry.forLevel(level));
		// The immutable copy keeps the key stable while it sits in the hash set.
		candidatos.add(clicked.immutable());

		int cx = clicked.getX();
		int cz = clicked.getZ();

		// Buscar a (mismo X que clicked, distinto Z)
		for (BlockPos a : candidatos) {
			if (a.equals(clicked)) continue;
			if (a.getX() != cx) continue;
			if (a.getZ() == cz) continue;
			// Buscar b (mismo Z que clicked, distinto X)
			for (BlockPos b : candidatos) {
				if (b.equals(clicked) || b.equals(a)) continue;
				if (b.getZ() != cz) continue;
				if (b.getX() == cx) continue;
				// Buscar c (mismo X que b, mismo Z que a)
				for (BlockPos c : candidatos) {
					if (c.equals(clicked) || c.equals(a) || c.equals(b)) continue;
					if (c.getX() != b.getX()) continue;
					if (c.getZ() != a.getZ()) continue;
					int minX = Math.min(cx, b.getX());
					int maxX = Math.max(cx, b.getX());
					int minZ = Math.min(cz, a.getZ());
					int maxZ = Math.max(cz, a.getZ());
					int ancho = maxX - minX + 1;
					int largo = maxZ - minZ + 1;
					// Both limits are inclusive, so every side must be 3 to 64 blocks counting
					// both corners.
					if (ancho > MAX_LADO || largo > MAX_LADO) continue;
					if (ancho < MIN_LADO || largo < MIN_LADO) continue;
					// The first rectangle found in set iteration order is returned. When several
					// fit, which one is chosen is not fixed.
					return Optional.of(new Resultado(minX, minZ, maxX, maxZ, clicked, a, b, c));
				}
			}
		}
		return Optional.empty();
	}
}
