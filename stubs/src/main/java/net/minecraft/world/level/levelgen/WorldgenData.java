// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Stand-in world generation: loads configured features, placed features and NeoForge
 * "neoforge:add_features" biome modifiers from the classpath data, and places, for one chunk, every
 * placed feature the modifiers add to the biomes of that chunk ({@link #generateChunk}).
 * Features load on first use (after the FEATURE registry is filled); {@link #reload} reads them again.
 */
public final class WorldgenData {
    /** Generation steps in game order; features run step by step. */
    private static final List<String> STEPS = List.of("raw_generation", "lakes", "local_modifications",
            "underground_structures", "surface_structures", "strongholds", "underground_ores",
            "underground_decoration", "fluid_springs", "vegetal_decoration", "top_layer_modification");

    private static Map<ResourceLocation, ConfiguredFeature<?, ?>> configured;
    private static Map<ResourceLocation, PlacedFeature> placed;
    private static List<Modifier> modifiers;

    private WorldgenData() {
    }

    /** One add_features biome modifier. */
    private record Modifier(ResourceLocation id, JsonElement biomes, List<ResourceLocation> features, int step) {
        boolean appliesTo(Holder<Biome> biome) {
            return matches(biomes, biome);
        }
    }

    public static synchronized void reload() {
        configured = new LinkedHashMap<>();
        placed = new LinkedHashMap<>();
        modifiers = new ArrayList<>();
        for (Map.Entry<ResourceLocation, JsonObject> e : scan("worldgen/configured_feature").entrySet()) {
            configured.put(e.getKey(), decodeConfigured(e.getKey(), e.getValue()));
        }
        for (Map.Entry<ResourceLocation, JsonObject> e : scan("worldgen/placed_feature").entrySet()) {
            placed.put(e.getKey(), decodePlaced(e.getKey(), e.getValue()));
        }
        for (Map.Entry<ResourceLocation, JsonObject> e : scan("neoforge/biome_modifier").entrySet()) {
            JsonObject o = e.getValue();
            String type = o.has("type") ? o.get("type").getAsString() : "";
            // NeoForge also applies other biome modifier types, such as remove_features; here
            // every type but neoforge:add_features is skipped.
            if (!type.equals("neoforge:add_features")) continue;
            List<ResourceLocation> features = new ArrayList<>();
            JsonElement f = o.get("features");
            if (f.isJsonArray()) {
                for (JsonElement x : f.getAsJsonArray()) features.add(ResourceLocation.parse(x.getAsString()));
            } else {
                features.add(ResourceLocation.parse(f.getAsString()));
            }
            for (ResourceLocation id : features) {
                if (!placed.containsKey(id))
                    throw new IllegalStateException("Biome modifier " + e.getKey() + " names unknown placed feature " + id);
            }
            // NeoForge's add_features modifier requires "step"; this stub falls back to
            // vegetal_decoration when it is absent.
            String step = o.has("step") ? o.get("step").getAsString() : "vegetal_decoration";
            int stepIndex = STEPS.indexOf(step);
            if (stepIndex < 0) throw new IllegalStateException("Biome modifier " + e.getKey() + " has unknown step " + step);
            modifiers.add(new Modifier(e.getKey(), o.get("biomes"), features, stepIndex));
        }
    }

    private static synchronized void ensureLoaded() {
        if (modifiers == null) reload();
    }

    /**
     * Generates chunk (chunkX, chunkZ): for the biomes found in its columns, runs every placed feature the
     * modifiers add to them (each from the chunk's corner, with a random seeded from the level seed, the
     * chunk and the feature). Returns the number of successful placements.
     */
    public static int generateChunk(WorldGenLevel level, int chunkX, int chunkZ) {
        ensureLoaded();
        int x0 = chunkX << 4, z0 = chunkZ << 4;
        Set<Holder<Biome>> biomes = new LinkedHashSet<>();
        // The game gathers the biomes of every section of this chunk and of its eight neighbours;
        // this stub samples only y 0 of this chunk's 256 columns.
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) biomes.add(level.getBiome(new BlockPos(x0 + dx, 0, z0 + dz)));
        }
        List<Modifier> sorted;
        synchronized (WorldgenData.class) {
            sorted = new ArrayList<>(modifiers);
        }
        sorted.sort((a, b) -> Integer.compare(a.step, b.step));
        Set<ResourceLocation> done = new LinkedHashSet<>();
        int total = 0;
        int index = 0;
        for (Modifier m : sorted) {
            if (biomes.stream().noneMatch(m::appliesTo)) continue;
            for (ResourceLocation id : m.features) {
                if (!done.add(id)) continue;
                PlacedFeature pf = placed.get(id);
                // The game seeds each feature from a decoration seed built from the world seed and
                // the chunk origin, then from the feature's index and step; this formula differs,
                // so placements here will not match the game's.
                long seed = level.getSeed() ^ (chunkX * 341873128712L) ^ (chunkZ * 132897987541L) ^ (id.hashCode() * 31L + index++);
                RandomSource random = RandomSource.create(seed);
                Predicate<Holder<Biome>> biomeCheck = b -> sorted.stream().anyMatch(mm -> mm.features.contains(id) && mm.appliesTo(b));
                // The game starts placement at the bottom of the chunk's lowest section; here the
                // origin is at y 0.
                total += pf.place(level, random, new BlockPos(x0, 0, z0), biomeCheck);
            }
        }
        return total;
    }

    // ---- decoding ----

    private static ConfiguredFeature<?, ?> decodeConfigured(ResourceLocation id, JsonObject o) {
        ResourceLocation type = ResourceLocation.parse(o.get("type").getAsString());
        Feature<?> feature = BuiltInRegistries.FEATURE.get(type);
        if (feature == null) throw new IllegalStateException("Configured feature " + id + ": unknown feature type " + type);
        JsonElement cfg = o.has("config") ? o.get("config") : new JsonObject();
        return configure(id, feature, cfg);
    }

    private static <FC extends FeatureConfiguration> ConfiguredFeature<FC, Feature<FC>> configure(ResourceLocation id, Feature<FC> feature,
            JsonElement cfg) {
        FC config = feature.configCodec().parse(JsonOps.INSTANCE, cfg)
                .getOrThrow(msg -> new IllegalStateException("Configured feature " + id + ": " + msg));
        return new ConfiguredFeature<>(feature, config);
    }

    private static PlacedFeature decodePlaced(ResourceLocation id, JsonObject o) {
        JsonElement f = o.get("feature");
        ConfiguredFeature<?, ?> cf;
        if (f.isJsonObject()) {
            cf = decodeConfigured(id, f.getAsJsonObject());
        } else {
            cf = configured.get(ResourceLocation.parse(f.getAsString()));
            if (cf == null) throw new IllegalStateException("Placed feature " + id + " names unknown configured feature " + f.getAsString());
        }
        List<PlacementModifier> placement = !o.has("placement") ? List.of() : PlacementModifier.CODEC.listOf()
                .parse(JsonOps.INSTANCE, o.get("placement")).getOrThrow(msg -> new IllegalStateException("Placed feature " + id + ": " + msg));
        return new PlacedFeature(cf, placement);
    }

    /** A holder set: "#ns:tag", "ns:id", or a list of ids. */
    private static boolean matches(JsonElement set, Holder<Biome> biome) {
        if (set == null) return false;
        if (set.isJsonArray()) {
            for (JsonElement e : set.getAsJsonArray()) if (matches(e, biome)) return true;
            return false;
        }
        String s = set.getAsString();
        if (s.startsWith("#")) return biome.is(TagKey.create(Registries.BIOME, ResourceLocation.parse(s.substring(1))));
        return biome.is(ResourceKey.create(Registries.BIOME, ResourceLocation.parse(s)));
    }

    // ---- classpath scan ----

    /** Every data/<ns>/<dir>/<path>.json on the classpath, by id ns:path (sorted). */
    private static Map<ResourceLocation, JsonObject> scan(String dir) {
        Map<ResourceLocation, JsonObject> out = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = WorldgenData.class.getClassLoader();
            Enumeration<URL> roots = cl.getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path data = Paths.get(url.toURI());
                    try (Stream<Path> nss = Files.list(data)) {
                        for (Path ns : (Iterable<Path>) nss::iterator) {
                            Path base = ns.resolve(dir);
                            if (!Files.isDirectory(base)) continue;
                            try (Stream<Path> files = Files.walk(base)) {
                                for (Path f : (Iterable<Path>) files::iterator) {
                                    if (!f.toString().endsWith(".json")) continue;
                                    String rel = base.relativize(f).toString().replace('\\', '/');
                                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(),
                                            rel.substring(0, rel.length() - 5));
                                    try (InputStream in = Files.newInputStream(f)) {
                                        out.putIfAbsent(id, read(in));
                                    }
                                }
                            }
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry je = entries.nextElement();
                            String name = je.getName();
                            if (!name.startsWith("data/") || !name.endsWith(".json")) continue;
                            String[] parts = name.substring(5).split("/", 2);
                            if (parts.length < 2 || !parts[1].startsWith(dir + "/")) continue;
                            String rel = parts[1].substring(dir.length() + 1);
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], rel.substring(0, rel.length() - 5));
                            try (InputStream in = jar.getInputStream(je)) {
                                out.putIfAbsent(id, read(in));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static JsonObject read(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
