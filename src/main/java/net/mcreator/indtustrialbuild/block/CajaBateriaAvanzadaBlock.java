/*
 * Advanced battery box block: it passes its display name to CajaBateriaBlock, whose server ticker
 * runs serverTick on CajaBateriaBlockEntity instances, and only chooses which block entity each
 * placed block gets.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CajaBateriaAvanzadaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CajaBateriaAvanzadaBlock extends CajaBateriaBlock {
	public CajaBateriaAvanzadaBlock() {
		super("Caja de Batería Avanzada");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CajaBateriaAvanzadaBlockEntity(pos, state);
	}
}
