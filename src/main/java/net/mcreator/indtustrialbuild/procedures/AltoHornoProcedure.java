/*
 * Server-side tick entry point. It turns the double coordinates into a block position and, if an
 * AltoHornoBlockEntity sits there, runs its serverTick with the current block state. Calls on the
 * client, or with an accessor that is not a Level, do nothing.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.AltoHornoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Ticker del alto horno: delega en el BlockEntity. */
public class AltoHornoProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide())
			return;
		if (world instanceof Level level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity blockEntity = level.getBlockEntity(pos);
			if (blockEntity instanceof AltoHornoBlockEntity be)
				be.serverTick(level, pos, level.getBlockState(pos));
		}
	}
}
