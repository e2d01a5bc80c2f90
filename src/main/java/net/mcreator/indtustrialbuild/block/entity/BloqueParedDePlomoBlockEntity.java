/*
 * The lead wall's block entity only binds the BLOQUE_PARED_DE_PLOMO type to PiezaBlockEntity and
 * adds no state or behaviour of its own.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Pared de plomo: corta la radiación que la atraviesa. */
public class BloqueParedDePlomoBlockEntity extends PiezaBlockEntity {
	public BloqueParedDePlomoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.BLOQUE_PARED_DE_PLOMO.get(), pos, state);
	}
}
