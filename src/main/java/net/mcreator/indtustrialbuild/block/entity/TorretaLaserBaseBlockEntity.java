/*
 * Holds a laser turret base's stored energy as a double and its received voltage as an int, saved
 * and loaded under "Energia" and "VoltajeRecibido". A tag missing either key loads that value as
 * 0. ENERGIA_MAX is declared as 200,000, but neither load nor save clamps energia against it.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TorretaLaserBaseBlockEntity extends BlockEntity {
    public static final double ENERGIA_MAX = 200000.0;
    public double energia = 0.0;
    public int voltajeRecibido = 0;

    public TorretaLaserBaseBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.TORRETA_LASER_BASE.get(), pos, state);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.saveAdditional(tag, lp);
        tag.putDouble("Energia", energia);
        tag.putInt("VoltajeRecibido", voltajeRecibido);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.loadAdditional(tag, lp);
        energia = tag.getDouble("Energia");
        voltajeRecibido = tag.getInt("VoltajeRecibido");
    }
}
