/*
 * Block entity for the refinery chimney; it keeps no state of its own and passes the
 * CHIMENEA_REFINERIA type, position and state to PiezaBlockEntity.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Chimenea de la refinería: la tapa de la estructura. */
public class ChimeneaRefineriaBlockEntity extends PiezaBlockEntity {
	public ChimeneaRefineriaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CHIMENEA_REFINERIA.get(), pos, state);
	}
}
