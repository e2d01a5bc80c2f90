/*
 * When a living entity holds EXTRACTOR_DE_RESINA in its main hand, the tool loses one point of
 * durability, one RESINA_M_EZQUITE item is dropped at the given coordinates, and the block there
 * becomes TRONCO_MEZQUITE with the same axis.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ExtraerResinaMezquiteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity yields ItemStack.EMPTY, so it never matches the
		// tool and nothing happens.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.getItem() == IndtustrialbuildModItems.EXTRACTOR_DE_RESINA.get()) {
			// Durability loss and the item drop need a ServerLevel, but the block swap further
			// down runs on any LevelAccessor.
			if (world instanceof ServerLevel _level)
				(entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).hurtAndBreak(1, _level, null, _stkprov -> {
				});
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(IndtustrialbuildModItems.RESINA_M_EZQUITE.get()));
				// The dropped item cannot be picked up for 10 ticks.
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			// Retira la resina conservando el eje del tronco.
			BlockPos bpos = BlockPos.containing(x, y, z);
			BlockState cur = world.getBlockState(bpos);
			// If the current state has no AXIS property, the new log stands on the Y axis.
			net.minecraft.core.Direction.Axis ax = cur.hasProperty(BlockStateProperties.AXIS)
					? cur.getValue(BlockStateProperties.AXIS) : net.minecraft.core.Direction.Axis.Y;
			// Flag 3 notifies neighbours and sends the change to clients.
			world.setBlock(bpos, IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get().defaultBlockState()
					.setValue(BlockStateProperties.AXIS, ax), 3);
		}
	}
}
