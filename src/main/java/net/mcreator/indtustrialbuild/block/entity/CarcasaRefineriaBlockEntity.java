/*
 * Block entity for the refinery casing; it keeps no state of its own and passes the
 * CARCASA_REFINERIA type, position and state to PiezaBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Carcasa de la refinería: pared de la estructura 3x3x6. */
public class CarcasaRefineriaBlockEntity extends PiezaBlockEntity {
	public CarcasaRefineriaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CARCASA_REFINERIA.get(), pos, state);
	}
}
