// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The "config" of a minecraft:ore configured feature: which ore state goes where (targets), the vein's size
 * and the chance that a spot touching air is left as it was.
 */
public record OreConfiguration(List<TargetBlockState> targets, int size, float discardChanceOnAirExposure)
        implements FeatureConfiguration {
    public static final Codec<OreConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            TargetBlockState.CODEC.listOf().fieldOf("targets").forGetter(OreConfiguration::targets),
            Codec.intRange(0, 64).fieldOf("size").forGetter(OreConfiguration::size),
            Codec.FLOAT.fieldOf("discard_chance_on_air_exposure").forGetter(OreConfiguration::discardChanceOnAirExposure))
            .apply(i, OreConfiguration::new));

    /** The state put where the block there passes the target's rule test. */
    public record TargetBlockState(TagMatchTest target, BlockState state) {
        static final Codec<TargetBlockState> CODEC = RecordCodecBuilder.create(i -> i.group(
                TagMatchTest.CODEC.fieldOf("target").forGetter(TargetBlockState::target),
                BlockState.CODEC.fieldOf("state").forGetter(TargetBlockState::state))
                .apply(i, TargetBlockState::new));
    }

    /** The rule test the data uses, "predicate_type": "minecraft:tag_match" (the block is in the tag); no other type decodes. */
    public record TagMatchTest(TagKey<Block> tag) {
        private static final ResourceLocation TYPE = ResourceLocation.withDefaultNamespace("tag_match");
        static final Codec<TagMatchTest> CODEC = RecordCodecBuilder.<Pair<ResourceLocation, ResourceLocation>>create(i -> i.group(
                ResourceLocation.CODEC.fieldOf("predicate_type").forGetter(Pair::getFirst),
                ResourceLocation.CODEC.fieldOf("tag").forGetter(Pair::getSecond))
                .apply(i, Pair::of))
                .flatXmap(p -> p.getFirst().equals(TYPE) ? DataResult.success(new TagMatchTest(TagKey.create(Registries.BLOCK, p.getSecond())))
                        : DataResult.error(() -> "Unsupported rule test " + p.getFirst()),
                        t -> DataResult.success(Pair.of(TYPE, t.tag().location())));
    }
}
