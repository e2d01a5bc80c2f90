/*
 * Holds the wind generator's collision and outline shape as four fixed voxel shapes, one per
 * horizontal facing, built once when the class loads. Callers read them through de(), which picks
 * one by direction. The private constructor stops instantiation. Coordinates are in model pixels,
 * 16 to a block, and heights run up to 31, so each shape reaches almost a full block above the
 * block's own cell.
 */
package net.mcreator.indtustrialbuild.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Formas precisas en voxeles del generador eólico, una por orientación.
 */
public final class GeneradorEolicoFormas {
	private GeneradorEolicoFormas() {
	}

	/**
	 * Unit of the listed boxes for the north facing. Repeated boxes add nothing to a union, so
	 * they do not change the result. The boxes ending at z = 16 reach the back face of the cell.
	 */
	private static final VoxelShape NORTE = Shapes.or(Shapes.empty(),
			Block.box(1, 0, 0, 15, 2, 14), // base
			Block.box(2, 1, 1, 14, 2, 13),
			Block.box(3, 1, 2, 13, 4, 12),
			Block.box(3, 1, 2, 13, 3, 12),
			Block.box(6, 6, 9, 10, 10, 14),
			Block.box(6, 6, 12, 10, 10, 14),
			Block.box(4, 25, 3, 12, 31, 11), // caja de turbina
			Block.box(4, 26, 5, 5, 30, 10),
			Block.box(11, 26, 5, 12, 30, 10),
			Block.box(5, 3, 5, 11, 26, 10), // carcasa del eje
			Block.box(5, 3, 5, 11, 26, 10),
			Block.box(5, 3, 5, 11, 26, 10),
			Block.box(6, 26, 2, 10, 30, 5), // carenado
			Block.box(6, 26, 1, 10, 30, 3),
			Block.box(7, 27, 0, 9, 29, 2),
			Block.box(6, 6, 13, 10, 10, 15),
			Block.box(6, 6, 14, 10, 10, 16));

	/**
	 * The north boxes turned a quarter turn in the XZ plane: x becomes 16 − z and z becomes x. For
	 * example, the north base (1,0,0)-(15,2,14) becomes (2,0,1)-(16,2,15) here.
	 */
	private static final VoxelShape ESTE = Shapes.or(Shapes.empty(),
			Block.box(2, 0, 1, 16, 2, 15), // base
			Block.box(3, 1, 2, 15, 2, 14),
			Block.box(4, 1, 3, 14, 4, 13),
			Block.box(4, 1, 3, 14, 3, 13),
			Block.box(2, 6, 6, 7, 10, 10),
			Block.box(2, 6, 6, 4, 10, 10),
			Block.box(5, 25, 4, 13, 31, 12), // caja de turbina
			Block.box(6, 26, 4, 11, 30, 5),
			Block.box(6, 26, 11, 11, 30, 12),
			Block.box(6, 3, 5, 11, 26, 11), // carcasa del eje
			Block.box(6, 3, 5, 11, 26, 11),
			Block.box(6, 3, 5, 11, 26, 11),
			Block.box(11, 26, 6, 14, 30, 10), // carenado
			Block.box(13, 26, 6, 15, 30, 10),
			Block.box(14, 27, 7, 16, 29, 9),
			Block.box(1, 6, 6, 3, 10, 10),
			Block.box(0, 6, 6, 2, 10, 10));

	private static final VoxelShape SUR = Shapes.or(Shapes.empty(),
			Block.box(1, 0, 2, 15, 2, 16), // base
			Block.box(2, 1, 3, 14, 2, 15),
			Block.box(3, 1, 4, 13, 4, 14),
			Block.box(3, 1, 4, 13, 3, 14),
			Block.box(6, 6, 2, 10, 10, 7),
			Block.box(6, 6, 2, 10, 10, 4),
			Block.box(4, 25, 5, 12, 31, 13), // caja de turbina
			Block.box(11, 26, 6, 12, 30, 11),
			Block.box(4, 26, 6, 5, 30, 11),
			Block.box(5, 3, 6, 11, 26, 11), // carcasa del eje
			Block.box(5, 3, 6, 11, 26, 11),
			Block.box(5, 3, 6, 11, 26, 11),
			Block.box(6, 26, 11, 10, 30, 14), // carenado
			Block.box(6, 26, 13, 10, 30, 15),
			Block.box(7, 27, 14, 9, 29, 16),
			Block.box(6, 6, 1, 10, 10, 3),
			Block.box(6, 6, 0, 10, 10, 2));

	private static final VoxelShape OESTE = Shapes.or(Shapes.empty(),
			Block.box(0, 0, 1, 14, 2, 15), // base
			Block.box(1, 1, 2, 13, 2, 14),
			Block.box(2, 1, 3, 12, 4, 13),
			Block.box(2, 1, 3, 12, 3, 13),
			Block.box(9, 6, 6, 14, 10, 10),
			Block.box(12, 6, 6, 14, 10, 10),
			Block.box(3, 25, 4, 11, 31, 12), // caja de turbina
			Block.box(5, 26, 11, 10, 30, 12),
			Block.box(5, 26, 4, 10, 30, 5),
			Block.box(5, 3, 5, 10, 26, 11), // carcasa del eje
			Block.box(5, 3, 5, 10, 26, 11),
			Block.box(5, 3, 5, 10, 26, 11),
			Block.box(2, 26, 6, 5, 30, 10), // carenado
			Block.box(1, 26, 6, 3, 30, 10),
			Block.box(0, 27, 7, 2, 29, 9),
			Block.box(13, 6, 6, 15, 10, 10),
			Block.box(14, 6, 6, 16, 10, 10));

	/**
	 * Any direction that is not east, south or west falls to the north shape, including UP and
	 * DOWN.
	 */
	public static VoxelShape de(Direction d) {
		return switch (d) {
			case EAST -> ESTE;
			case SOUTH -> SUR;
			case WEST -> OESTE;
			default -> NORTE;
		};
	}
}
