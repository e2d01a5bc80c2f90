// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** Block access as used by models and colouring; adds sky visibility. */
public interface BlockAndTintGetter extends BlockGetter {
    /** True when nothing above pos stops sky light (air, glass-like blocks). */
    default boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
            BlockPos p = new BlockPos(pos.getX(), y, pos.getZ());
            if (!getBlockState(p).propagatesSkylightDown(this, p)) return false;
        }
        return true;
    }
}
