// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/** Read access to a world: blocks plus biomes, heights, side and registries. */
public interface LevelReader extends BlockAndTintGetter {
    Holder<Biome> getBiome(BlockPos pos);

    /** Y just above the highest block matching the heightmap type in column (x, z). */
    int getHeight(Heightmap.Types type, int x, int z);

    boolean isClientSide();

    RegistryAccess registryAccess();

    DimensionType dimensionType();

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** Every column inside the build height is loaded here. */
    default boolean hasChunkAt(BlockPos pos) {
        return !isOutsideBuildHeight(pos);
    }
}
