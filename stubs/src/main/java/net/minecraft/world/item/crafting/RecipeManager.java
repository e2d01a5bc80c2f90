// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * All recipes, by id. {@link #loadFromClasspath()} reads every data/&lt;ns&gt;/recipe/**.json on the
 * classpath (directories and jars): the "type" names the serializer in RECIPE_SERIALIZER and the
 * serializer's own codec decodes the object through JsonOps. A file that does not decode is logged
 * and skipped, like the game does. Lookups go through recipes in id order.
 */
public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger("RecipeManager");
    private static final String FOLDER = "recipe";

    private final HolderLookup.Provider registries;
    private Map<ResourceLocation, RecipeHolder<?>> byName = new TreeMap<>();
    private final List<String> loadErrors = new ArrayList<>();

    public RecipeManager(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    /** Makes sure the vanilla recipe types and serializers are registered before any lookup by id. */
    private static void registerVanilla() {
        java.util.Objects.requireNonNull(RecipeType.SMELTING);
        java.util.Objects.requireNonNull(RecipeSerializer.SMELTING_RECIPE);
    }

    // ---- loading ----

    /** Reads every recipe JSON on the classpath, replacing what was loaded before. Returns how many loaded. */
    public int loadFromClasspath() {
        Map<ResourceLocation, JsonElement> files = listJson(FOLDER);
        Map<ResourceLocation, RecipeHolder<?>> loaded = new TreeMap<>();
        loadErrors.clear();
        for (Map.Entry<ResourceLocation, JsonElement> e : files.entrySet()) {
            ResourceLocation id = e.getKey();
            try {
                // Unlike the game, which catches only IllegalArgumentException and
                // JsonParseException here, this stub catches every RuntimeException. A file that
                // fails in any other way is therefore logged and skipped instead of aborting the
                // load.
                Recipe<?> recipe = fromJson(e.getValue());
                loaded.put(id, new RecipeHolder<>(id, recipe));
            } catch (RuntimeException ex) {
                String msg = "Parsing error loading recipe " + id + ": " + ex.getMessage();
                loadErrors.add(msg);
                LOGGER.error(msg);
            }
        }
        this.byName = loaded;
        LOGGER.info("Loaded {} recipes", loaded.size());
        return loaded.size();
    }

    /** Messages of the recipe files that failed to decode in the last load. */
    public List<String> getLoadErrors() {
        return Collections.unmodifiableList(loadErrors);
    }

    /** Decodes one recipe object: {"type": "ns:serializer", ...serializer fields}. */
    public static Recipe<?> fromJson(JsonElement json) {
        registerVanilla();
        if (!json.isJsonObject()) throw new IllegalArgumentException("Recipe is not a JSON object");
        JsonObject obj = json.getAsJsonObject();
        if (!obj.has("type")) throw new IllegalArgumentException("Missing recipe type");
        ResourceLocation type = ResourceLocation.parse(obj.get("type").getAsString());
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
        if (serializer == null) throw new IllegalArgumentException("Unknown recipe serializer " + type);
        // The recipe is decoded with plain JsonOps. The game instead wraps JsonOps in a
        // serialization context built from its registries, and the registries passed to this
        // manager's constructor are never read.
        DataResult<? extends Recipe<?>> result = serializer.codec().codec().parse(JsonOps.INSTANCE, obj);
        return result.getOrThrow(IllegalArgumentException::new);
    }

    // ---- lookups ----

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        if (input.isEmpty()) return Optional.empty();
        for (RecipeHolder<?> holder : byName.values()) {
            if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) holder);
            }
        }
        return Optional.empty();
    }

    /**
     * Matches come back in id order. The game's version of this method sorts the matches by the
     * description id of each recipe's result item.
     */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) {
        List<RecipeHolder<T>> out = new ArrayList<>();
        if (input.isEmpty()) return out;
        for (RecipeHolder<?> holder : byName.values()) {
            if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
                out.add((RecipeHolder<T>) holder);
            }
        }
        return out;
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return Collections.unmodifiableCollection(byName.values());
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    // ---- classpath scan ----

    /** Every data/&lt;ns&gt;/&lt;folder&gt;/**.json on the classpath, by id ns:relative/path (first one wins). */
    static Map<ResourceLocation, JsonElement> listJson(String folder) {
        // For a duplicate id, the first classpath root scanned wins. This differs from data packs
        // in the game, where a file in a later-applied pack replaces the earlier one.
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = RecipeManager.class.getClassLoader();
        try {
            Enumeration<URL> roots = cl.getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    scanDirectory(Paths.get(root.toURI()), folder, out);
                } else if ("jar".equals(root.getProtocol())) {
                    URLConnection conn = root.openConnection();
                    if (conn instanceof JarURLConnection jc) {
                        scanJar(jc.getJarFile(), folder, out);
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the classpath for data/*/" + folder, e);
        }
        return out;
    }

    private static void scanDirectory(Path dataDir, String folder, Map<ResourceLocation, JsonElement> out) throws IOException {
        if (!Files.isDirectory(dataDir)) return;
        try (Stream<Path> namespaces = Files.list(dataDir)) {
            for (Path ns : namespaces.sorted().toList()) {
                Path dir = ns.resolve(folder);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String rel = dir.relativize(f).toString().replace('\\', '/');
                        ResourceLocation id = ResourceLocation.tryBuild(ns.getFileName().toString(), rel.substring(0, rel.length() - 5));
                        if (id == null || out.containsKey(id)) continue;
                        try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                            out.put(id, JsonParser.parseReader(r));
                        } catch (RuntimeException e) {
                            LOGGER.error("Cannot read {}: {}", f, e.getMessage());
                        }
                    }
                }
            }
        }
    }

    private static void scanJar(JarFile jar, String folder, Map<ResourceLocation, JsonElement> out) throws IOException {
        List<JarEntry> entries = Collections.list(jar.entries());
        entries.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (JarEntry entry : entries) {
            String name = entry.getName();
            if (entry.isDirectory() || !name.startsWith("data/") || !name.endsWith(".json")) continue;
            String[] parts = name.split("/", 4); // data, ns, folder, rest
            if (parts.length < 4 || !parts[2].equals(folder)) continue;
            String rel = parts[3];
            ResourceLocation id = ResourceLocation.tryBuild(parts[1], rel.substring(0, rel.length() - 5));
            if (id == null || out.containsKey(id)) continue;
            try (InputStream in = jar.getInputStream(entry); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                out.put(id, JsonParser.parseReader(r));
            } catch (RuntimeException e) {
                LOGGER.error("Cannot read {}: {}", name, e.getMessage());
            }
        }
    }
}
