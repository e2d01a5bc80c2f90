package net.mcreator.indtustrialbuild.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;

/**
 * Geometría del flujo dentro de una tubería: un cuerpo central en el nudo y un brazo
 * por cada lado conectado, con las caras visibles marcadas en cada caja.
 */
public final class PipeFlowGeometry {

	/** Mitad de la sección del cuerpo a tamaño lleno. */
	public static final float HALF = 0.2f;
	/** Mitad de la sección del cuerpo con la tubería vacía. */
	public static final float MIN_HALF = 0.120000005f;

	private PipeFlowGeometry() {}

	public static final record Box(float x0, float y0, float z0, float x1, float y1, float z1,
			Direction.Axis axis, Direction dir, boolean faceUp, boolean faceDown, boolean faceNorth,
			boolean faceSouth, boolean faceEast, boolean faceWest) {}

	/** Cajas para el estado de conexión dado (true = ese lado conecta), con la sección llena. */
	public static List<Box> build(boolean conN, boolean conS, boolean conE, boolean conW,
			boolean conU, boolean conD) {
		return build(conN, conS, conE, conW, conU, conD, HALF);
	}

	/** Igual que {@link #build} pero con la mitad de la sección indicada. */
	public static List<Box> build(boolean conN, boolean conS, boolean conE, boolean conW,
			boolean conU, boolean conD, float half) {
		// The capacity of 7 covers the body plus up to six arms.
		List<Box> lista = new ArrayList<>(7);
		// Cuerpo del nudo: solo muestra las caras de los lados sin conexión.
		lista.add(new Box(0.5f - half, 0.5f - half, 0.5f - half, 0.5f + half, 0.5f + half, 0.5f + half,
				null, null, !conU, !conD, !conN, !conS, !conE, !conW));
		// Brazos desde el cuerpo hasta el borde del bloque, uno por lado conectado.
		if (conN) lista.add(new Box(0.5f - half, 0.5f - half, 0f, 0.5f + half, 0.5f + half, 0.5f - half,
				Direction.Axis.Z, Direction.NORTH, true, true, false, false, true, true));
		if (conS) lista.add(new Box(0.5f - half, 0.5f - half, 0.5f + half, 0.5f + half, 0.5f + half, 1f,
				Direction.Axis.Z, Direction.SOUTH, true, true, false, false, true, true));
		if (conW) lista.add(new Box(0f, 0.5f - half, 0.5f - half, 0.5f - half, 0.5f + half, 0.5f + half,
				Direction.Axis.X, Direction.WEST, true, true, true, true, false, false));
		if (conE) lista.add(new Box(0.5f + half, 0.5f - half, 0.5f - half, 1f, 0.5f + half, 0.5f + half,
				Direction.Axis.X, Direction.EAST, true, true, true, true, false, false));
		if (conD) lista.add(new Box(0.5f - half, 0f, 0.5f - half, 0.5f + half, 0.5f - half, 0.5f + half,
				Direction.Axis.Y, Direction.DOWN, false, false, true, true, true, true));
		if (conU) lista.add(new Box(0.5f - half, 0.5f + half, 0.5f - half, 0.5f + half, 1f, 0.5f + half,
				Direction.Axis.Y, Direction.UP, false, false, true, true, true, true));
		return lista;
	}

	/**
	 * Mitad de la sección del cuerpo para una cantidad: MIN_HALF vacía, HALF llena.
	 */
	public static float halfForAmount(int amount, int capacity) {
		// A capacity of 0 or less draws full size. The ratio is clamped, so negative amounts or
		// overfill stay within MIN_HALF..HALF. For 500/1000, f = 0.5 and half = 0.16.
		float f = capacity <= 0 ? 1f : Math.max(0f, Math.min(1f, amount / (float) capacity));
		// MIN_HALF + 0.08 equals HALF, so a full pipe matches the default section.
		return MIN_HALF + 0.08f * f;
	}

	/** Si el flujo de un brazo va hacia el sentido negativo de su eje; el brazo por el que
	 *  entra el fluido corre hacia el centro. */
	public static boolean flowVaHaciaNegativo(Direction dir, Direction entradaDesde) {
		// Fluid entering through the arm on side dir flows toward the centre, which is opposite to
		// dir. For an entry from NORTH, the flow is SOUTH, which is positive, so the result is
		// false.
		Direction flowDir = dir == entradaDesde ? dir.getOpposite() : dir;
		return flowDir.getAxisDirection() == Direction.AxisDirection.NEGATIVE;
	}

	/**
	 * These are texture rotations returned by rotForFace. volatile makes a change from another
	 * thread visible on the next read.
	 */
	public static volatile int TUNE_HORIZ_POS = 1;
	public static volatile int TUNE_HORIZ_NEG = 3;
	public static volatile int TUNE_VERT_POS = 0;
	public static volatile int TUNE_VERT_NEG = 2;
	public static volatile int tuneGeneration = 0;
	public static volatile float TUNE_WIDTH_STEP = 0.01f;

	public enum Face { UP, DOWN, NORTH, SOUTH, EAST, WEST }

	/** Rotación de la textura en una cara según el eje de longitud de la caja y el sentido del flujo. */
	public static int rotForFace(Face face, Direction.Axis lengthAxis, boolean neg) {
		// The body box has a null axis, so its faces are never rotated.
		if (lengthAxis == null) {
			return 0;
		}
		Direction.Axis firstAxis = switch (face) {
			case UP, DOWN, NORTH, SOUTH -> Direction.Axis.X;
			case EAST, WEST -> Direction.Axis.Z;
		};
		boolean firstPositive = switch (face) {
			case UP, DOWN, NORTH, EAST -> true;
			case SOUTH, WEST -> false;
		};
		if (firstAxis == lengthAxis) {
			// effNeg is true when the flow runs against the direction of the face's first texture
			// axis.
			boolean effNeg = firstPositive == neg;
			return effNeg ? TUNE_HORIZ_NEG : TUNE_HORIZ_POS;
		}
		// Side faces use Y as their second axis and top/bottom faces use Z. Only UP counts that
		// axis as positive.
		Direction.Axis secondAxis = face != Face.UP && face != Face.DOWN ? Direction.Axis.Y : Direction.Axis.Z;
		boolean secondPositive = face == Face.UP;
		if (secondAxis == lengthAxis) {
			boolean effNeg = secondPositive == neg;
			return effNeg ? TUNE_VERT_NEG : TUNE_VERT_POS;
		}
		// If the length axis is perpendicular to the face, as at an arm's end, there is no
		// rotation.
		return 0;
	}
}
