// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.saveddata;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * The saved data of one level, by name, kept in memory. save() stores each dirty entry's NBT
 * ({"data": ...}); an entry not yet created is loaded from a stored tag when there is one.
 */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final Map<String, CompoundTag> stored = new LinkedHashMap<>();
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    public synchronized <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        T existing = get(factory, name);
        if (existing != null) return existing;
        T created = factory.constructor().get();
        set(name, created);
        return created;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        SavedData d = cache.get(name);
        if (d == null && stored.containsKey(name)) {
            d = factory.deserializer().apply(stored.get(name).getCompound("data"), registries);
            cache.put(name, d);
        }
        return (T) d;
    }

    public synchronized void set(String name, SavedData data) {
        cache.put(name, data);
    }

    /** Writes every dirty entry to its stored NBT and clears the dirty flags. */
    public synchronized void save() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            if (!e.getValue().isDirty()) continue;
            CompoundTag wrapper = new CompoundTag();
            wrapper.put("data", e.getValue().save(new CompoundTag(), registries));
            stored.put(e.getKey(), wrapper);
            e.getValue().setDirty(false);
        }
    }
}
