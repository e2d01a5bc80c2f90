// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/**
 * The one place tag membership is decided. A tag {@code ns:name} of registry {@code minecraft:block}
 * is read from every classpath resource {@code data/ns/tags/block/name.json}
 * ({@code {"values": ["minecraft:oak_log", "#minecraft:logs_that_burn", {"id": "...", "required": false}]}}),
 * nested tags are followed, and the resulting set of ids is cached. Membership is by id, so it does not
 * matter whether the entries are registered before or after the tag is first read.
 * Holder.is(TagKey) (and through it BlockState/ItemStack/FluidState.is(TagKey)) ask {@link #contains}.
 */
public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    private TagLoader() {
    }

    /** True if the entry with that id is in the tag. */
    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return id != null && ids(tag).contains(id);
    }

    /** Every id in the tag (nested tags resolved), in file order. */
    public static Set<ResourceLocation> ids(TagKey<?> tag) {
        Set<ResourceLocation> cached = CACHE.get(tag);
        if (cached == null) {
            cached = Collections.unmodifiableSet(resolve(tag.registry().location(), tag.location(), new HashSet<>()));
            CACHE.put(tag, cached);
        }
        return cached;
    }

    /** Forgets every loaded tag so the files are read again (for a data reload). */
    public static void reset() {
        CACHE.clear();
    }

    /** Directory of a registry's tags: "block" for minecraft:block, "neoforge/fluid_type" for neoforge:fluid_type. */
    private static String registryDir(ResourceLocation registry) {
        return registry.getNamespace().equals(ResourceLocation.DEFAULT_NAMESPACE) ? registry.getPath()
                : registry.getNamespace() + "/" + registry.getPath();
    }

    private static Set<ResourceLocation> resolve(ResourceLocation registry, ResourceLocation tag, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            return out; // a cycle contributes nothing more
        }
        String path = "data/" + tag.getNamespace() + "/tags/" + registryDir(registry) + "/" + tag.getPath() + ".json";
        for (URL url : resources(path)) {
            JsonObject json;
            try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(r).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Could not read tag file " + url, e);
            }
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                out.clear();
            }
            JsonArray values = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
            for (JsonElement v : values) {
                String entry = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                if (entry.startsWith("#")) {
                    out.addAll(resolve(registry, ResourceLocation.parse(entry.substring(1)), visiting));
                } else {
                    out.add(ResourceLocation.parse(entry));
                }
            }
        }
        visiting.remove(tag);
        return out;
    }

    private static Set<URL> resources(String path) {
        Set<URL> urls = new LinkedHashSet<>();
        ClassLoader[] loaders = {TagLoader.class.getClassLoader(), Thread.currentThread().getContextClassLoader()};
        for (ClassLoader cl : loaders) {
            if (cl == null) {
                continue;
            }
            try {
                Enumeration<URL> e = cl.getResources(path);
                while (e.hasMoreElements()) {
                    urls.add(e.nextElement());
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not list " + path, e);
            }
        }
        return urls;
    }
}
