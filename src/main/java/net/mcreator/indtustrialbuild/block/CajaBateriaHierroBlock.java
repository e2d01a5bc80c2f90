/*
 * Iron battery box block: it passes its display name to CajaBateriaBlock, which supplies the
 * server ticker, and only chooses which block entity each placed block gets.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CajaBateriaHierroBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CajaBateriaHierroBlock extends CajaBateriaBlock {
	public CajaBateriaHierroBlock() {
		super("Caja de Batería de Hierro");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CajaBateriaHierroBlockEntity(pos, state);
	}
}
