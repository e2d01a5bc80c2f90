/*
 * Maps a block entity's horizontal facing to a Y rotation in degrees: SOUTH 0, EAST 90, NORTH 180,
 * WEST 270. The state is read from the level at the entity's position, and the result is 0 when
 * there is no level or no facing property.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

final class TorretaLaserRenderUtil {
	private TorretaLaserRenderUtil() {
	}

	static float facingToDegrees(BlockEntity be) {
		if (be.getLevel() == null)
			return 0F;
		BlockState state = be.getLevel().getBlockState(be.getBlockPos());
		if (!state.hasProperty(HorizontalDirectionalBlock.FACING))
			return 0F;
		return switch (state.getValue(HorizontalDirectionalBlock.FACING)) {
			case SOUTH -> 0F;
			case WEST -> 270F;
			case NORTH -> 180F;
			case EAST -> 90F;
			default -> 0F;
		};
	}
}
