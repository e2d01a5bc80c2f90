/*
 * Bronze battery box block: it passes its display name to CajaBateriaBlock, which supplies the
 * server ticker, and only chooses which block entity each placed block gets.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBronceBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CajaBateriaBronceBlock extends CajaBateriaBlock {
	public CajaBateriaBronceBlock() {
		super("Caja de Batería de Bronce");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CajaBateriaBronceBlockEntity(pos, state);
	}
}
