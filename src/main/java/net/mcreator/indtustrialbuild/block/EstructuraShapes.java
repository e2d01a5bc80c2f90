package net.mcreator.indtustrialbuild.block;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Forma real (voxel) de las estructuras, leída de los .txt de
 * /estructura_formas. Cada caja pertenece a una celda; la celda del ancla es
 * BlockPos.ZERO. Coordenadas de las cajas en píxeles modelo.
 */
public final class EstructuraShapes {
	private EstructuraShapes() {
	}

	/**
	 * Each constant reads and parses its file once, when the enum is first used, and keeps the
	 * shape of every cell already rotated to the four orientations.
	 */
	public enum Modelo {
		POSTE_MADERA("poste_madera"), POSTE_METALICO("poste_metalico"), TORRE("torre_alta_tension");

		private final Map<BlockPos, VoxelShape[]> formas = new HashMap<>(); // por celda, rotada a las 4 orientaciones
		private final List<BlockPos> celdas = new ArrayList<>(); // celdas del contorno (sin el ancla)

		Modelo(String archivo) {
			List<float[]> cajas = leer(archivo);
			Map<BlockPos, List<float[]>> porCelda = new HashMap<>();
			// The cell is the (int) cast of the first three values, which truncates toward zero:
			// 1.9 gives cell 1 and -0.5 gives cell 0, so cell values should be written as whole
			// numbers.
			for (float[] c : cajas)
				porCelda.computeIfAbsent(new BlockPos((int) c[0], (int) c[1], (int) c[2]), k -> new ArrayList<>())
						.add(c);
			for (Map.Entry<BlockPos, List<float[]>> e : porCelda.entrySet()) {
				VoxelShape[] v = new VoxelShape[4];
				for (int r = 0; r < 4; r++) {
					VoxelShape s = Shapes.empty();
					for (float[] c : e.getValue())
						s = Shapes.or(s, girar(c[3], c[4], c[5], c[6], c[7], c[8], r));
					// Each shape is optimized once here, so forma() only has to look up a prepared
					// shape.
					v[r] = s.optimize();
				}
				formas.put(e.getKey(), v);
				// The anchor keeps its shape in formas but is left out of celdas.
				if (!e.getKey().equals(BlockPos.ZERO))
					celdas.add(e.getKey());
			}
		}

		/** Celdas del contorno en espacio local, con el ancla en ZERO. */
		public List<BlockPos> celdas() {
			// This is the internal list itself, shared by every caller.
			return celdas;
		}

		/** Cuánto ocupa la celda; Shapes.empty() si no hay bloque en esa celda. */
		public VoxelShape forma(BlockPos local, Direction dir) {
			VoxelShape[] v = formas.get(local);
			// A cell not listed in the file gives an empty shape, never null.
			return v == null ? Shapes.empty() : v[indice(dir)];
		}
	}

	/** Cada línea: {celdaX,celdaY,celdaZ,x0,y0,z0,x1,y1,z1}; caja en píxeles modelo. */
	private static List<float[]> leer(String archivo) {
		List<float[]> l = new ArrayList<>();
		// A missing resource gives an empty list: the model then has no cells and every shape is
		// empty.
		try (InputStream in = EstructuraShapes.class.getResourceAsStream("/estructura_formas/" + archivo + ".txt")) {
			if (in == null)
				return l;
			for (String linea : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				// trim also removes the trailing \r of files with CRLF line endings.
				linea = linea.trim();
				if (linea.isEmpty() || linea.startsWith("#"))
					continue;
				// Fields must be separated by exactly one space. A line with an empty token or
				// fewer than nine fields throws a runtime exception that is not caught here, so
				// the enum fails to initialize.
				String[] p = linea.split(" ");
				float[] v = new float[9];
				for (int i = 0; i < 9; i++)
					v[i] = Float.parseFloat(p[i]);
				l.add(v);
			}
		} catch (IOException e) {
			/* sin contorno si no se puede leer el archivo */
		}
		return l;
	}

	/**
	 * Indices must match the r of girar: 0 north, 1 east, 2 south, 3 west. UP and DOWN fall to 0.
	 */
	private static int indice(Direction dir) {
		return switch (dir) {
			case EAST -> 1;
			case SOUTH -> 2;
			case WEST -> 3;
			default -> 0; // NORTH
		};
	}

	// Rotación en el plano XZ (0=norte/sin girar, 1=este, 2=sur, 3=oeste) de una
	// caja; Y no cambia.
	private static VoxelShape girar(double x0, double y0, double z0, double x1, double y1, double z1, int r) {
		return switch (r) {
			// Quarter turn about the cell centre. Example: a box with x 2..4 and z 0..3 becomes x
			// 13..16 and z 2..4.
			case 1 -> Block.box(16 - z1, y0, x0, 16 - z0, y1, x1);
			case 2 -> Block.box(16 - x1, y0, 16 - z1, 16 - x0, y1, 16 - z0);
			case 3 -> Block.box(z0, y0, 16 - x1, z1, y1, 16 - x0);
			default -> Block.box(x0, y0, z0, x1, y1, z1);
		};
	}

	/** posición mundo de una celda del contorno, con el ancla en la base del bloque. */
	public static BlockPos aMundo(BlockPos base, BlockPos local, Direction dir) {
		// Only X and Z are rotated, by SubestacionBlockEntity.aMundo. The Y offset is added as it
		// is.
		int[] mundo = SubestacionBlockEntity.aMundo(local.getX(), local.getZ(), dir);
		return base.offset(mundo[0], local.getY(), mundo[1]);
	}

	/** Modelo del bloque, o null si no es una estructura con modelo. */
	public static Modelo modelo(Block bloque) {
		if (bloque instanceof TorreBlock)
			return Modelo.TORRE;
		if (bloque instanceof PosteBlock poste)
			return poste.metalico ? Modelo.POSTE_METALICO : Modelo.POSTE_MADERA;
		return null;
	}
}
