/*
 * Block entity registered as TORRETA_LASER_SOPORTE; the constructor forwards that type, position
 * and state to BlockEntity, and the class adds no fields or logic.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TorretaLaserSoporteBlockEntity extends BlockEntity {

    public TorretaLaserSoporteBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.TORRETA_LASER_SOPORTE.get(), pos, state);
    }
}
