/*
 * Block entity for the reinforced glass; it keeps no state of its own and passes the
 * CRISTAL_REFORZADO type, position and state to PiezaBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Cristal reforzado: la pared del reactor nuclear. */
public class CristalReforzadoBlockEntity extends PiezaBlockEntity {
	public CristalReforzadoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CRISTAL_REFORZADO.get(), pos, state);
	}
}
