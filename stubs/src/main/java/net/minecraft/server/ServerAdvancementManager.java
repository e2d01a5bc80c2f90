// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;

/**
 * The advancements of the data on the classpath: every data/&lt;ns&gt;/advancement/&lt;path&gt;.json,
 * id &lt;ns&gt;:&lt;path&gt; (sub-directories kept). Loaded when the server is made.
 */
public class ServerAdvancementManager {
    private static final String DIR = "advancement";
    private final HolderLookup.Provider registries;
    private Map<ResourceLocation, AdvancementHolder> advancements = Map.of();

    /**
     * The registries passed in are stored but never used for decoding, and loading happens here in
     * the constructor from classpath data folders, not from data packs during a resource reload as
     * in the game.
     */
    public ServerAdvancementManager(HolderLookup.Provider registries) {
        this.registries = registries;
        reload();
    }

    /** Reads every advancement JSON on the classpath again. */
    public void reload() {
        Map<ResourceLocation, AdvancementHolder> out = new TreeMap<>();
        for (Map.Entry<ResourceLocation, String> e : scan(DIR).entrySet()) {
            try {
                JsonObject json = JsonParser.parseString(e.getValue()).getAsJsonObject();
                out.put(e.getKey(), new AdvancementHolder(e.getKey(), Advancement.fromJson(json)));
            } catch (RuntimeException ex) {
                System.err.println("[ServerAdvancementManager] skipping " + e.getKey() + ": " + ex.getMessage());
            }
        }
        // Only the id map is kept; unlike the game, no advancement tree linking parents and
        // children is built.
        this.advancements = Collections.unmodifiableMap(out);
    }

    @Nullable
    public AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    // ---- classpath scan -------------------------------------------------------------------

    /** data/*&#47;&lt;dir&gt;/**.json on the classpath: id -> file text (first one found wins). */
    static Map<ResourceLocation, String> scan(String dir) {
        Map<ResourceLocation, String> out = new TreeMap<>();
        List<URL> roots = new ArrayList<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = ServerAdvancementManager.class.getClassLoader();
            Enumeration<URL> en = cl.getResources("data");
            while (en.hasMoreElements()) roots.add(en.nextElement());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Roots are taken in class loader order and the first file found for an id wins, whereas
        // the game lets a later, higher-priority data pack replace an earlier one.
        for (URL url : roots) {
            try {
                if ("file".equals(url.getProtocol())) {
                    scanDirectory(Paths.get(url.toURI()), dir, out);
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        scanJar(jar, dir, out);
                    }
                }
            } catch (Exception e) {
                System.err.println("[ServerAdvancementManager] cannot read " + url + ": " + e);
            }
        }
        return out;
    }

    private static void scanDirectory(Path dataDir, String dir, Map<ResourceLocation, String> out) throws IOException {
        if (!Files.isDirectory(dataDir)) return;
        try (Stream<Path> namespaces = Files.list(dataDir)) {
            for (Path ns : (Iterable<Path>) namespaces::iterator) {
                Path base = ns.resolve(dir);
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        String name = base.relativize(f).toString().replace('\\', '/');
                        if (!Files.isRegularFile(f) || !name.endsWith(".json")) continue;
                        ResourceLocation id = ResourceLocation.tryBuild(ns.getFileName().toString(),
                                name.substring(0, name.length() - 5));
                        if (id != null) out.putIfAbsent(id, Files.readString(f, StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    private static void scanJar(JarFile jar, String dir, Map<ResourceLocation, String> out) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry e = entries.nextElement();
            String n = e.getName();
            if (e.isDirectory() || !n.startsWith("data/") || !n.endsWith(".json")) continue;
            String rest = n.substring(5);
            int slash = rest.indexOf('/');
            if (slash < 0) continue;
            String ns = rest.substring(0, slash);
            String after = rest.substring(slash + 1);
            if (!after.startsWith(dir + "/")) continue;
            String path = after.substring(dir.length() + 1, after.length() - 5);
            ResourceLocation id = ResourceLocation.tryBuild(ns, path);
            if (id == null || out.containsKey(id)) continue;
            try (InputStream in = jar.getInputStream(e)) {
                out.put(id, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
    }
}
