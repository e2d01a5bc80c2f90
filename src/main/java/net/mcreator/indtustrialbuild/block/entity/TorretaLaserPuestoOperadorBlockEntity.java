/*
 * Block entity for the TORRETA_LASER_PUESTO_OPERADOR registry type; it only passes that type, its
 * position and block state to BlockEntity and adds no state or behaviour.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TorretaLaserPuestoOperadorBlockEntity extends BlockEntity {

    public TorretaLaserPuestoOperadorBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.TORRETA_LASER_PUESTO_OPERADOR.get(), pos, state);
    }
}
