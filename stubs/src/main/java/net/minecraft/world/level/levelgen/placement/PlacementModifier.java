// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * One step of a placed feature's "placement" list, decoded by its "type": the positions one position becomes.
 * Supported types: minecraft:count, minecraft:in_square, minecraft:heightmap, minecraft:height_range,
 * minecraft:rarity_filter, minecraft:biome; any other fails to decode.
 */
public interface PlacementModifier {
    Codec<PlacementModifier> CODEC = byType("placement modifier", Map.of("minecraft:count", CountPlacement.CODEC,
            "minecraft:in_square", InSquarePlacement.CODEC, "minecraft:heightmap", HeightmapPlacement.CODEC,
            "minecraft:height_range", HeightRangePlacement.CODEC, "minecraft:rarity_filter", RarityFilter.CODEC,
            "minecraft:biome", BiomeFilter.CODEC), PlacementModifier::codec);

    /** biomeCheck says whether the placed feature may generate in a biome. */
    Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos);

    MapCodec<? extends PlacementModifier> codec();

    /** "count" (an int provider) copies of the position. */
    record CountPlacement(IntProvider count) implements PlacementModifier {
        /**
         * The game's count codec limits the provider to 0..256; this one takes any int, and a
         * sample below 1 gives no copies.
         */
        static final MapCodec<CountPlacement> CODEC = IntProvider.CODEC.fieldOf("count").xmap(CountPlacement::new, CountPlacement::count);

        @Override
        public Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos) {
            return IntStream.range(0, count.sample(random)).mapToObj(i -> pos);
        }

        @Override
        public MapCodec<CountPlacement> codec() { return CODEC; }
    }

    /** A random column of the 16x16 square from the position. */
    record InSquarePlacement() implements PlacementModifier {
        static final MapCodec<InSquarePlacement> CODEC = RecordCodecBuilder.mapCodec(i -> i.point(new InSquarePlacement()));

        @Override
        public Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos) {
            return Stream.of(pos.offset(random.nextInt(16), 0, random.nextInt(16)));
        }

        @Override
        public MapCodec<InSquarePlacement> codec() { return CODEC; }
    }

    /** The column's height by "heightmap" (a Heightmap.Types name). */
    record HeightmapPlacement(Heightmap.Types heightmap) implements PlacementModifier {
        static final MapCodec<HeightmapPlacement> CODEC = Codec.STRING.<Heightmap.Types>comapFlatMap(name -> Arrays.stream(Heightmap.Types.values())
                .filter(t -> t.name().equals(name)).findFirst().map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "Unknown heightmap " + name)), Heightmap.Types::name)
                .fieldOf("heightmap").xmap(HeightmapPlacement::new, HeightmapPlacement::heightmap);

        @Override
        public Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos) {
            // The game drops the position when the height is not above the level's minimum build
            // height; this stub always keeps it.
            return Stream.of(pos.atY(level.getHeight(heightmap, pos.getX(), pos.getZ())));
        }

        @Override
        public MapCodec<HeightmapPlacement> codec() { return CODEC; }
    }

    /** A y drawn from "height" (a height provider). */
    record HeightRangePlacement(HeightProvider height) implements PlacementModifier {
        static final MapCodec<HeightRangePlacement> CODEC = HeightProvider.CODEC.fieldOf("height").xmap(HeightRangePlacement::new,
                HeightRangePlacement::height);

        @Override
        public Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos) {
            return Stream.of(pos.atY(height.sample(random)));
        }

        @Override
        public MapCodec<HeightRangePlacement> codec() { return CODEC; }
    }

    /** Keeps the position once in "chance". */
    record RarityFilter(int chance) implements PlacementModifier {
        /**
         * The game's codec accepts only positive chances; this one takes any int.
         */
        static final MapCodec<RarityFilter> CODEC = Codec.INT.fieldOf("chance").xmap(RarityFilter::new, RarityFilter::chance);

        @Override
        public Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos) {
            return random.nextFloat() < 1.0F / chance ? Stream.of(pos) : Stream.empty();
        }

        @Override
        public MapCodec<RarityFilter> codec() { return CODEC; }
    }

    /** Keeps the position where its biome may hold the feature. */
    record BiomeFilter() implements PlacementModifier {
        static final MapCodec<BiomeFilter> CODEC = RecordCodecBuilder.mapCodec(i -> i.point(new BiomeFilter()));

        @Override
        public Stream<BlockPos> getPositions(WorldGenLevel level, Predicate<Holder<Biome>> biomeCheck, RandomSource random, BlockPos pos) {
            return biomeCheck.test(level.getBiome(pos)) ? Stream.of(pos) : Stream.empty();
        }

        @Override
        public MapCodec<BiomeFilter> codec() { return CODEC; }
    }

    /** An int: a plain number, {"type":"minecraft:constant","value":n} or "minecraft:uniform" (min_inclusive to max_inclusive alike). */
    interface IntProvider {
        Codec<IntProvider> CODEC = Codec.withAlternative(byType("int provider", Map.of("minecraft:constant", ConstantInt.CODEC,
                "minecraft:uniform", UniformInt.CODEC), IntProvider::codec), Codec.INT.xmap(ConstantInt::new, ConstantInt::value));

        int sample(RandomSource random);

        MapCodec<? extends IntProvider> codec();

        record ConstantInt(int value) implements IntProvider {
            static final MapCodec<ConstantInt> CODEC = Codec.INT.fieldOf("value").xmap(ConstantInt::new, ConstantInt::value);

            @Override
            public int sample(RandomSource random) { return value; }

            @Override
            public MapCodec<ConstantInt> codec() { return CODEC; }
        }

        /**
         * The game's codec rejects a max_inclusive below min_inclusive; here such a pair decodes
         * with no check.
         */
        record UniformInt(int minInclusive, int maxInclusive) implements IntProvider {
            static final MapCodec<UniformInt> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                    Codec.INT.fieldOf("min_inclusive").forGetter(UniformInt::minInclusive),
                    Codec.INT.fieldOf("max_inclusive").forGetter(UniformInt::maxInclusive)).apply(i, UniformInt::new));

            @Override
            public int sample(RandomSource random) { return minInclusive + random.nextInt(maxInclusive - minInclusive + 1); }

            @Override
            public MapCodec<UniformInt> codec() { return CODEC; }
        }
    }

    /**
     * A y between two absolute anchors ({"absolute": y}): "minecraft:uniform" (each y alike) or "minecraft:trapezoid"
     * with a "plateau" (default 0; the middle plateau alike, falling off linearly to both ends).
     */
    interface HeightProvider {
        /**
         * Only the absolute anchor decodes here; the game's above_bottom and below_top anchors
         * fail to decode.
         */
        Codec<Integer> ABSOLUTE = Codec.INT.fieldOf("absolute").codec();
        Codec<HeightProvider> CODEC = byType("height provider", Map.of("minecraft:uniform", UniformHeight.CODEC,
                "minecraft:trapezoid", TrapezoidHeight.CODEC), HeightProvider::codec);

        int sample(RandomSource random);

        MapCodec<? extends HeightProvider> codec();

        record UniformHeight(int minInclusive, int maxInclusive) implements HeightProvider {
            static final MapCodec<UniformHeight> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                    ABSOLUTE.fieldOf("min_inclusive").forGetter(UniformHeight::minInclusive),
                    ABSOLUTE.fieldOf("max_inclusive").forGetter(UniformHeight::maxInclusive)).apply(i, UniformHeight::new));

            /**
             * When min exceeds max the game logs a warning and returns min; this stub has no such
             * check, for uniform and trapezoid alike.
             */
            @Override
            public int sample(RandomSource random) { return minInclusive + random.nextInt(maxInclusive - minInclusive + 1); }

            @Override
            public MapCodec<UniformHeight> codec() { return CODEC; }
        }

        record TrapezoidHeight(int minInclusive, int maxInclusive, int plateau) implements HeightProvider {
            static final MapCodec<TrapezoidHeight> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                    ABSOLUTE.fieldOf("min_inclusive").forGetter(TrapezoidHeight::minInclusive),
                    ABSOLUTE.fieldOf("max_inclusive").forGetter(TrapezoidHeight::maxInclusive),
                    Codec.INT.optionalFieldOf("plateau", 0).forGetter(TrapezoidHeight::plateau)).apply(i, TrapezoidHeight::new));

            @Override
            public int sample(RandomSource random) {
                int slope = Math.max(0, (maxInclusive - minInclusive - plateau) / 2);
                return minInclusive + random.nextInt(maxInclusive - minInclusive - slope + 1) + random.nextInt(slope + 1);
            }

            @Override
            public MapCodec<TrapezoidHeight> codec() { return CODEC; }
        }
    }

    /** The codec of {"type": id, ...} among these types (an id without namespace is minecraft's); any other type fails. */
    private static <E> Codec<E> byType(String what, Map<String, MapCodec<? extends E>> types, Function<E, MapCodec<? extends E>> codecOf) {
        return ResourceLocation.CODEC.<MapCodec<? extends E>>comapFlatMap(id -> types.containsKey(id.toString())
                ? DataResult.success(types.get(id.toString())) : DataResult.error(() -> "Unsupported " + what + " " + id),
                c -> types.entrySet().stream().filter(e -> e.getValue() == c).findFirst().map(e -> ResourceLocation.parse(e.getKey())).orElseThrow())
                .dispatch("type", codecOf, c -> c);
    }
}
