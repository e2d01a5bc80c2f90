// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * A configured feature plus its placement list (data/<ns>/worldgen/placed_feature/<id>.json), the list
 * decoded by {@link PlacementModifier#CODEC}.
 */
public record PlacedFeature(ConfiguredFeature<?, ?> feature, List<PlacementModifier> placement) {
    /**
     * Runs the placement list from origin, then places the feature at every position left;
     * biomeCheck says whether this feature may generate in a biome. Returns how many placements succeeded.
     */
    public int place(WorldGenLevel level, RandomSource random, BlockPos origin, Predicate<Holder<Biome>> biomeCheck) {
        List<BlockPos> positions = List.of(origin);
        for (PlacementModifier m : placement) {
            positions = positions.stream().flatMap(p -> m.getPositions(level, biomeCheck, random, p)).toList();
        }
        int placed = 0;
        for (BlockPos p : positions) {
            if (feature.place(level, random, p)) placed++;
        }
        return placed;
    }
}
