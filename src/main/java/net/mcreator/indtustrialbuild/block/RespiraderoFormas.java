/*
 * Precomputed collision and selection shapes that the vent blocks return from getShape, each built
 * once by uniting boxes with Shapes.or, with Block.box coordinates given in sixteenths of a block.
 * RespiraderoMarinoBlock returns MARINO for every state, and RespiraderoMayorBlock reads MAYOR at
 * the index stored in its PARTE property. The nine MAYOR entries must stay in the order that
 * parte(dx, dz) produces. For example, entry 0 is the cell at dx = -1, dz = -1, and its boxes run
 * to 16 on x and z so they meet the centre cell; entry 8 mirrors it, with its boxes starting at 0.
 */
package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Formas de colisión y selección de cada variante del respiradero.
 */
public final class RespiraderoFormas {

	/**
	 * The constructor is private and empty, so the class is never instantiated. The shapes are
	 * static finals built once when the class is initialized, and the getShape methods of both
	 * blocks return these same instances instead of building new shapes on each call. Adding or
	 * reordering MAYOR entries changes which cell receives which shape, and any index beyond 8
	 * would never be read, because PARTE only ranges from 0 to 8.
	 */
	private RespiraderoFormas() {
	}

	/** Respiradero normal. */
	public static final VoxelShape RESPIRADERO = Shapes.or(Shapes.empty(),
			Block.box(2, 0, 2, 14, 1.2, 14), Block.box(2.2, 1.2, 2.2, 13.8, 4.1, 13.8),
			Block.box(3.2, 4.1, 3.2, 12.8, 7.1, 12.8),
			Block.box(4.3, 7.1, 4.3, 7.0, 9.7, 11.7), Block.box(9.0, 7.1, 4.3, 11.7, 9.7, 11.7),
			Block.box(7.0, 7.1, 4.3, 9.0, 9.7, 7.0), Block.box(7.0, 7.1, 9.0, 9.0, 9.7, 11.7),
			Block.box(5.0, 9.7, 5.0, 7.0, 13.6, 11.0), Block.box(9.0, 9.7, 5.0, 11.0, 13.6, 11.0),
			Block.box(7.0, 9.7, 5.0, 9.0, 13.6, 7.0), Block.box(7.0, 9.7, 9.0, 9.0, 13.6, 11.0),
			Block.box(0.7, 0, 8.8, 2, 1.1, 10.5), Block.box(14.15, 0, 4.5, 15.2, 0.9, 6.3));

	/** Respiradero marino. */
	public static final VoxelShape MARINO = Shapes.or(Shapes.empty(),
			Block.box(1, 0, 1, 15, 2.5, 15), Block.box(2, 2.5, 2, 14, 4.0, 14), Block.box(3, 4.0, 3, 13, 4.5, 13),
			Block.box(3, 2.5, 1, 13, 2.85, 2), Block.box(4, 2.5, 14, 12, 2.85, 15), Block.box(1, 2.5, 3, 2, 2.85, 13),
			Block.box(14, 2.5, 4, 15, 2.85, 12), Block.box(1.02, 2.86, 3, 1.92, 3.12, 6),
			Block.box(1.02, 2.86, 9, 1.92, 3.12, 13), Block.box(14.08, 2.86, 5, 14.92, 3.12, 9),
			Block.box(5, 2.86, 14.08, 10, 3.12, 14.92),
			Block.box(3.5, 4.5, 3.5, 7.5, 5.25, 7.5), Block.box(4, 5.25, 4, 7, 7.5, 4.5),
			Block.box(4, 5.25, 6.5, 7, 7.5, 7), Block.box(4, 5.25, 4.5, 4.5, 7.5, 6.5),
			Block.box(6.5, 5.25, 4.5, 7, 7.5, 6.5),
			Block.box(4, 7.5, 4, 7, 8, 4.5), Block.box(4, 7.5, 6.5, 7, 8, 7), Block.box(4, 7.5, 4.5, 4.5, 8, 6.5),
			Block.box(6.5, 7.5, 4.5, 7, 8, 6.5),
			Block.box(8.75, 4.5, 7.75, 12.25, 5.0, 11.25),
			Block.box(9, 5, 8, 12, 7, 8.5), Block.box(9, 5, 10.5, 12, 7, 11), Block.box(9, 5, 8.5, 9.5, 7, 10.5),
			Block.box(11.5, 5, 8.5, 12, 7, 10.5), Block.box(9, 7, 8, 12, 7.5, 8.5), Block.box(9, 7, 10.5, 12, 7.5, 11),
			Block.box(9, 7, 8.5, 9.5, 7.5, 10.5), Block.box(11.5, 7, 8.5, 12, 7.5, 10.5),
			Block.box(6.9, 4.52, 7.52, 8.55, 4.78, 8.15));

	/**
	 * Respiradero mayor (3x3): una forma por celda, indexada por PARTE
	 * ((dz + 1) * 3 + (dx + 1) respecto al centro).
	 */
	public static final VoxelShape[] MAYOR = {
			Shapes.or(Shapes.empty(),
					Block.box(2, 0, 2, 16, 3, 16), Block.box(6, 3, 6, 16, 6, 16),
					Block.box(12, 6, 12, 16, 10, 16)),
			Shapes.or(Shapes.empty(), Block.box(0, 0, 2, 16, 3, 16), Block.box(0, 3, 6, 16, 6, 16),
					Block.box(0, 6, 12, 3, 10, 16), Block.box(13, 6, 12, 16, 10, 16), Block.box(3, 6, 12, 13, 10, 16)),
			Shapes.or(Shapes.empty(), Block.box(0, 0, 2, 14, 3, 16), Block.box(0, 3, 6, 10, 6, 16),
					Block.box(0, 6, 12, 4, 10, 16),
					Block.box(11, 3, 4, 14, 5, 8)),
			Shapes.or(Shapes.empty(), Block.box(2, 0, 0, 16, 3, 16), Block.box(6, 3, 0, 16, 6, 16),
					Block.box(12, 6, 0, 16, 10, 16), Block.box(6, 6, 5, 12, 9, 11),
					Block.box(7, 9, 6, 11, 12, 10), Block.box(8, 12, 7, 10, 12.5, 9)),
			/* centro */
			Shapes.or(Shapes.empty(), Block.box(0, 0, 0, 16, 3, 16), Block.box(0, 3, 0, 16, 6, 16),
					Block.box(0, 6, 0, 3, 10, 16), Block.box(13, 6, 0, 16, 10, 16), Block.box(3, 6, 0, 13, 10, 3),
					Block.box(3, 6, 13, 13, 10, 16), Block.box(3, 6, 3, 3.6, 10, 13),
					Block.box(12.4, 6, 3, 13, 10, 13), Block.box(3.6, 6, 3, 12.4, 10, 3.6),
					Block.box(3.6, 6, 12.4, 12.4, 10, 13),
					Block.box(3, 10, 3, 13, 10.5, 13), Block.box(1, 10, 1, 15, 14, 3), Block.box(1, 10, 3, 3, 14, 13),
					Block.box(13, 10, 3, 15, 14, 13), Block.box(1, 10, 13, 15, 14, 15)),
			Shapes.or(Shapes.empty(), Block.box(0, 0, 0, 14, 3, 16), Block.box(0, 3, 0, 10, 6, 16),
					Block.box(0, 6, 0, 4, 10, 16), Block.box(4, 6, 5, 10, 9, 11), Block.box(5, 9, 6, 9, 12, 10),
					Block.box(6, 12, 7, 8, 12.5, 9),
					Block.box(4, 6.5, 12, 5, 10, 16), Block.box(10, 3.5, 14, 10.5, 6, 16)),
			Shapes.or(Shapes.empty(), Block.box(2, 0, 0, 16, 3, 14), Block.box(6, 3, 0, 16, 6, 10),
					Block.box(12, 6, 0, 16, 10, 4), Block.box(2, 3, 6, 5, 5.5, 11)),
			Shapes.or(Shapes.empty(), Block.box(0, 0, 0, 16, 3, 14), Block.box(0, 3, 0, 16, 6, 10),
					Block.box(0, 6, 0, 3, 10, 4), Block.box(13, 6, 0, 16, 10, 4), Block.box(3, 6, 0, 13, 10, 4)),
			Shapes.or(Shapes.empty(), Block.box(0, 0, 0, 14, 3, 14), Block.box(0, 3, 0, 10, 6, 10),
					Block.box(0, 6, 0, 4, 10, 4), Block.box(4, 6.5, 0, 5, 10, 4.5), Block.box(11, 3, 4, 14, 4.5, 8)) };
}
