// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.common.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * The global loot modifiers in force. {@link #loadFromClasspath()} reads every
 * data/neoforge/loot_modifiers/global_loot_modifiers.json on the classpath
 * ({"replace": false, "entries": ["ns:name"]}), then each data/ns/loot_modifiers/name.json,
 * decoded through IGlobalLootModifier.DIRECT_CODEC. Every loot table roll passes through
 * {@link #modifyLoot} (LootTable.getRandomItems).
 */
public class LootModifierManager {
    private static final Logger LOGGER = LogManager.getLogger("LootModifierManager");
    private static final LootModifierManager INSTANCE = new LootModifierManager();

    private Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();
    private final List<String> loadErrors = new ArrayList<>();

    public static LootModifierManager getInstance() {
        return INSTANCE;
    }

    /** Loads (replacing) the modifiers listed by the global_loot_modifiers.json files. Returns how many loaded. */
    public int loadFromClasspath() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = LootModifierManager.class.getClassLoader();
        Set<ResourceLocation> entries = new LinkedHashSet<>();
        loadErrors.clear();
        try {
            // NeoForge's manager reads these files from the loaded data packs on each resource
            // reload. This stub reads them from the classpath only when loadFromClasspath is
            // called, so later changes to the files are not picked up until it is called again.
            Enumeration<URL> lists = cl.getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json");
            while (lists.hasMoreElements()) {
                JsonObject list = read(lists.nextElement()).getAsJsonObject();
                if (list.has("replace") && list.get("replace").getAsBoolean()) entries.clear();
                if (list.has("entries")) {
                    for (JsonElement e : list.getAsJsonArray("entries")) entries.add(ResourceLocation.parse(e.getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read global_loot_modifiers.json", e);
        }
        Map<ResourceLocation, IGlobalLootModifier> loaded = new LinkedHashMap<>();
        for (ResourceLocation id : entries) {
            String path = "data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json";
            URL url = cl.getResource(path);
            if (url == null) {
                error("Missing loot modifier file " + path);
                continue;
            }
            try {
                IGlobalLootModifier mod = IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, read(url))
                        .getOrThrow(IllegalArgumentException::new);
                loaded.put(id, mod);
            } catch (RuntimeException e) {
                error("Could not decode loot modifier " + id + ": " + e.getMessage());
            }
        }
        this.modifiers = loaded;
        LOGGER.info("Loaded {} global loot modifiers", loaded.size());
        return loaded.size();
    }

    private void error(String msg) {
        loadErrors.add(msg);
        LOGGER.error(msg);
    }

    private static JsonElement read(URL url) throws RuntimeException {
        try (InputStream in = url.openStream(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + url, e);
        }
    }

    /** Messages of what failed in the last load. */
    public List<String> getLoadErrors() {
        return Collections.unmodifiableList(loadErrors);
    }

    /** Runs every modifier over the loot of the table lootTableId, in load order. */
    public ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> loot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier mod : modifiers.values()) {
            loot = mod.apply(loot, context);
        }
        return loot;
    }
}
