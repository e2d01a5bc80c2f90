// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * A configured feature plus its placement list (data/<ns>/worldgen/placed_feature/<id>.json).
 * Supported placement types: minecraft:count, minecraft:in_square, minecraft:heightmap,
 * minecraft:height_range, minecraft:rarity_filter, minecraft:biome.
 */
public record PlacedFeature(ConfiguredFeature<?, ?> feature, List<JsonObject> placement) {
    private static final List<String> SUPPORTED = List.of("minecraft:count", "minecraft:in_square", "minecraft:heightmap",
            "minecraft:height_range", "minecraft:rarity_filter", "minecraft:biome");

    public PlacedFeature {
        for (JsonObject m : placement) {
            String type = qualified(m.get("type").getAsString());
            if (!SUPPORTED.contains(type)) throw new IllegalArgumentException("Unsupported placement modifier " + type);
        }
    }

    /**
     * Runs the placement list from origin, then places the feature at every position left;
     * biomeCheck says whether this feature may generate in a biome. Returns how many placements succeeded.
     */
    public int place(WorldGenLevel level, RandomSource random, BlockPos origin, Predicate<Holder<Biome>> biomeCheck) {
        List<BlockPos> positions = new ArrayList<>(List.of(origin));
        for (JsonObject m : placement) {
            String type = qualified(m.get("type").getAsString());
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos p : positions) {
                switch (type) {
                    case "minecraft:count" -> {
                        int n = intValue(m.get("count"), random);
                        for (int i = 0; i < n; i++) next.add(p);
                    }
                    case "minecraft:in_square" -> next.add(p.offset(random.nextInt(16), 0, random.nextInt(16)));
                    case "minecraft:heightmap" -> {
                        Heightmap.Types t = Heightmap.Types.valueOf(m.get("heightmap").getAsString());
                        next.add(new BlockPos(p.getX(), level.getHeight(t, p.getX(), p.getZ()), p.getZ()));
                    }
                    case "minecraft:height_range" -> next.add(new BlockPos(p.getX(), height(m.getAsJsonObject("height"), random), p.getZ()));
                    case "minecraft:rarity_filter" -> {
                        if (random.nextFloat() < 1.0F / m.get("chance").getAsInt()) next.add(p);
                    }
                    case "minecraft:biome" -> {
                        if (biomeCheck.test(level.getBiome(p))) next.add(p);
                    }
                    default -> throw new IllegalStateException(type);
                }
            }
            positions = next;
        }
        int placed = 0;
        for (BlockPos p : positions) {
            if (feature.place(level, random, p)) placed++;
        }
        return placed;
    }

    /** A constant or {"type":"minecraft:uniform","min_inclusive":a,"max_inclusive":b}. */
    private static int intValue(JsonElement e, RandomSource random) {
        if (e.isJsonPrimitive()) return e.getAsInt();
        JsonObject o = e.getAsJsonObject();
        String type = qualified(o.get("type").getAsString());
        if (type.equals("minecraft:constant")) return o.get("value").getAsInt();
        if (type.equals("minecraft:uniform")) {
            int min = o.get("min_inclusive").getAsInt();
            int max = o.get("max_inclusive").getAsInt();
            return min + random.nextInt(max - min + 1);
        }
        throw new IllegalArgumentException("Unsupported int provider " + type);
    }

    /**
     * A height provider with absolute anchors: {"type":"minecraft:uniform","min_inclusive":{"absolute":a},"max_inclusive":{"absolute":b}}
     * (each y alike) or "minecraft:trapezoid" with a "plateau" (default 0; the middle plateau alike, falling off linearly to both ends).
     */
    private static int height(JsonObject o, RandomSource random) {
        String type = qualified(o.get("type").getAsString());
        int min = absolute(o.getAsJsonObject("min_inclusive"));
        int max = absolute(o.getAsJsonObject("max_inclusive"));
        if (type.equals("minecraft:uniform")) return min + random.nextInt(max - min + 1);
        if (!type.equals("minecraft:trapezoid")) throw new IllegalArgumentException("Unsupported height provider " + type);
        int plateau = o.has("plateau") ? o.get("plateau").getAsInt() : 0;
        int slope = Math.max(0, (max - min - plateau) / 2);
        return min + random.nextInt(max - min - slope + 1) + random.nextInt(slope + 1);
    }

    private static int absolute(JsonObject anchor) {
        if (!anchor.has("absolute")) throw new IllegalArgumentException("Unsupported vertical anchor " + anchor);
        return anchor.get("absolute").getAsInt();
    }

    private static String qualified(String id) {
        return id.contains(":") ? id : "minecraft:" + id;
    }
}
