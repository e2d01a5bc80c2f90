// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/** The game's ore feature (minecraft:ore): a vein of up to "size" blocks around the origin. */
public class OreFeature extends Feature<OreConfiguration> {
    public OreFeature(Codec<OreConfiguration> codec) {
        super(codec);
    }

    /**
     * "size" tries at random spots in a cube around the origin (one block out, one more per 16 of size); each
     * puts the state of the first target whose test the block there passes, unless the spot touches air and the
     * discard chance hits. True if a block was placed.
     */
    @Override
    public boolean place(FeaturePlaceContext<OreConfiguration> context) {
        OreConfiguration cfg = context.config();
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        int reach = 1 + cfg.size() / 16;
        boolean placed = false;
        for (int i = 0; i < cfg.size(); i++) {
            BlockPos p = context.origin().offset(random.nextInt(2 * reach + 1) - reach, random.nextInt(2 * reach + 1) - reach,
                    random.nextInt(2 * reach + 1) - reach);
            BlockState there = level.getBlockState(p);
            for (OreConfiguration.TargetBlockState t : cfg.targets()) {
                if (!there.is(t.target().tag())) continue;
                if (random.nextFloat() >= cfg.discardChanceOnAirExposure()
                        || Arrays.stream(Direction.values()).noneMatch(d -> level.isEmptyBlock(p.relative(d))))
                    placed |= level.setBlock(p, t.state(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                break;
            }
        }
        return placed;
    }
}
