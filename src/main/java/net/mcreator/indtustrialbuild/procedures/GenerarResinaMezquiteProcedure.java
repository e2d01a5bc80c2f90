/*
 * Each call has a one-in-ten chance to turn the block at the position into
 * TRONCO_MEZQUITE_CON_RESINA, keeping its log axis.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class GenerarResinaMezquiteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, RandomSource random) {
		// nextInt(10) returns 0 to 9, so only 0 in ten outcomes passes.
		if (random.nextInt(10) == 0) {
			// Cambia tronco -> tronco con resina conservando el eje.
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockState cur = world.getBlockState(pos);
			// Without an AXIS property the result falls back to the Y axis.
			net.minecraft.core.Direction.Axis ax = cur.hasProperty(BlockStateProperties.AXIS)
					? cur.getValue(BlockStateProperties.AXIS) : net.minecraft.core.Direction.Axis.Y;
			world.setBlock(pos, IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get().defaultBlockState()
					.setValue(BlockStateProperties.AXIS, ax), 3);
		}
	}
}
