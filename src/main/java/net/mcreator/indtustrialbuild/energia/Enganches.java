package net.mcreator.indtustrialbuild.energia;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.AisladorParedBlock;
import net.mcreator.indtustrialbuild.block.PosteBlock;
import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.mcreator.indtustrialbuild.block.TorreBlock;
import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Geometría de los enganches de cable: qué puntos fijos del mundo tiene cada estructura y qué
 * materiales admite cada una.
 */
public final class Enganches {

	private Enganches() {
	}

	// Coordenadas de los modelos (unidades de píxel), antes de girar al frente.
	private static final float[][] POSTE_MADERA = {{5.1f, 110, 0}, {-5.1f, 110, 0}};
	private static final float[][] POSTE_METAL = {{5.4f, 129, 0}, {-5.4f, 129, 0}};
	private static final float[][] TORRE = {{56, 207.5f, -2}, {0, 207.5f, -30}, {-56, 207.5f, -2}};
	// Punto del aislador de pared, en píxeles dentro de su celda.
	private static final float[] AISLADOR = {8f, 8f, 2.2f};

	/** Bornes de salida de la subestación, en coordenadas locales antes de girar al frente. */
	public static final double BORNE_SALIDA_X = 1.94, BORNE_SALIDA_Y = 2.45;
	public static final double[] BORNES_SALIDA_Z = {-1.0, -0.125, 0.75};

	/** Gira el desplazamiento local (x, z) según el frente. */
	public static double[] girar(double x, double z, Direction f) {
		// Quarter turns in the horizontal plane, with NORTH as the identity; UP and DOWN also fall
		// through to it. Example: (1, 0) becomes (0, 1) facing EAST and (-1, 0) facing SOUTH.
		return switch (f) {
			case SOUTH -> new double[]{-x, -z};
			case EAST -> new double[]{-z, x};
			case WEST -> new double[]{z, -x};
			default -> new double[]{x, z};
		};
	}

	/** Estructura que recibe cables — aislador, poste o torre — o borne de una subestación. */
	public static boolean es(BlockGetter level, BlockPos pos) {
		Block b = level.getBlockState(pos).getBlock();
		return b instanceof AisladorParedBlock || b instanceof PosteBlock || b instanceof TorreBlock
				|| subestacion(level, pos) != null;
	}

	/** Qué materiales se pueden colgar aquí. */
	public static Set<TipoTendido> admite(BlockGetter level, BlockPos pos) {
		Block b = level.getBlockState(pos).getBlock();
		if (b instanceof AisladorParedBlock) {
			// Aislador de pared: sólo cobre y aluminio-acero.
			return EnumSet.of(TipoTendido.COBRE, TipoTendido.ALUMINIO_ACERO);
		}
		if (b instanceof PosteBlock p) {
			return EnumSet.of(p.metalico ? TipoTendido.ALUMINIO_ACERO : TipoTendido.COBRE);
		}
		if (b instanceof TorreBlock) {
			// La torre sólo lleva alta tensión.
			return EnumSet.of(TipoTendido.ALTA_TENSION);
		}
		SubestacionBlockEntity sub = subestacion(level, pos);
		if (sub != null) {
			// El borne de salida admite cables de baja; el resto de la subestación, alta tensión.
			BlockPos out = sub.borneSalida();
			return pos.equals(out) ? EnumSet.of(TipoTendido.COBRE, TipoTendido.ALUMINIO_ACERO) : EnumSet.of(TipoTendido.ALTA_TENSION);
		}
		return EnumSet.noneOf(TipoTendido.class);
	}

	/** La subestación a la que pertenece la celda; null si no pertenece a ninguna. */
	static SubestacionBlockEntity subestacion(BlockGetter level, BlockPos pos) {
		return EnergiaRedProcedure.subestacionDe(level.getBlockEntity(pos));
	}

	/** Posiciones del mundo de los puntos de enganche de la estructura en {@code pos}. */
	public static List<Vec3> puntos(BlockGetter level, BlockPos pos) {
		BlockState s = level.getBlockState(pos);
		Block b = s.getBlock();
		List<Vec3> l = new ArrayList<>(3);
		if (b instanceof AisladorParedBlock) {
			// The offset is taken from the cell centre: {8, 8, 2.2} px becomes (0, 0, -0.3625)
			// before it is turned to the wall facing.
			Vec3 v = BorneraBlockEntity.rotar(AISLADOR[0] / 16 - 0.5, AISLADOR[1] / 16 - 0.5, AISLADOR[2] / 16 - 0.5, s.getValue(AisladorParedBlock.FACING));
			l.add(v.add(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
			return l;
		}
		float[][] pts = b instanceof PosteBlock p ? (p.metalico ? POSTE_METAL : POSTE_MADERA) : b instanceof TorreBlock ? TORRE : null;
		if (pts != null) {
			// A block without a FACING property uses the model unturned, as if it faced NORTH.
			Direction f = s.hasProperty(HorizontalDirectionalBlock.FACING) ? s.getValue(HorizontalDirectionalBlock.FACING) : Direction.NORTH;
			for (float[] q : pts) {
				// La X del modelo se invierte antes de girar al frente.
				Vec3 v = BorneraBlockEntity.rotar(-q[0] / 16, 0, q[2] / 16, f);
				l.add(new Vec3(pos.getX() + 0.5 + v.x, pos.getY() + q[1] / 16, pos.getZ() + 0.5 + v.z));
			}
			return l;
		}
		SubestacionBlockEntity sub = subestacion(level, pos);
		if (sub != null) {
			BlockPos c = sub.getBlockPos();
			if (pos.equals(sub.borneSalida())) {
				for (double z : BORNES_SALIDA_Z) {
					double[] w = girar(BORNE_SALIDA_X, z, sub.getFrente());
					// Measured from the substation's own block, not from the clicked output cell.
					l.add(new Vec3(c.getX() + 0.5 + w[0], c.getY() + BORNE_SALIDA_Y, c.getZ() + 0.5 + w[1]));
				}
			} else {
				// Tres puntos en la cima, uno por columna a lo ancho del frente.
				for (int k = -1; k <= 1; k++) {
					int[] w = SubestacionBlockEntity.aMundo(k, 0, sub.getFrente());
					// Fixed height of 3.98 blocks above the substation block.
					l.add(new Vec3(c.getX() + w[0] + 0.5, c.getY() + 3 + 0.98, c.getZ() + w[1] + 0.5));
				}
			}
		}
		return l;
	}

	/** Empareja los puntos de ambos extremos ordenados a lo ancho del vano; el lado con menos
	 * puntos se reparte entre los del otro. */
	public static List<Vec3[]> pares(List<Vec3> a, List<Vec3> b) {
		List<Vec3[]> l = new ArrayList<>();
		// If either end has no points there are no pairs, and centro never receives an empty list.
		if (a.isEmpty() || b.isEmpty()) return l;
		Vec3 ca = centro(a), cb = centro(b);
		Vec3 eje = cb.subtract(ca);
		// Horizontal perpendicular to the span. Sorting both ends along this same vector keeps
		// each end's left point paired with the other end's left point.
		Vec3 ancho = new Vec3(-eje.z, 0, eje.x);
		List<Vec3> sa = new ArrayList<>(a), sb = new ArrayList<>(b);
		sa.sort((p, q) -> Double.compare(p.subtract(ca).dot(ancho), q.subtract(ca).dot(ancho)));
		sb.sort((p, q) -> Double.compare(p.subtract(cb).dot(ancho), q.subtract(cb).dot(ancho)));
		int n = Math.max(sa.size(), sb.size());
		for (int i = 0; i < n; i++)
			l.add(new Vec3[]{sa.get(sa.size() == 1 ? 0 : i * (sa.size() - 1) / Math.max(1, n - 1)),
					sb.get(sb.size() == 1 ? 0 : i * (sb.size() - 1) / Math.max(1, n - 1))});
		return l;
	}

	private static Vec3 centro(List<Vec3> l) {
		Vec3 c = Vec3.ZERO;
		for (Vec3 v : l) c = c.add(v);
		return c.scale(1d / l.size());
	}
}
