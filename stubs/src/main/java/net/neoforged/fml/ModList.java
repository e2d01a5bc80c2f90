// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** The loaded mods. The host adds the containers it creates with {@link #addContainer}. */
public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModContainer> containers = new LinkedHashMap<>();

    private ModList() {
    }

    public static ModList get() {
        return INSTANCE;
    }

    /** Host hook: records a loaded mod. */
    public synchronized void addContainer(ModContainer container) {
        containers.put(container.getModId(), container);
    }

    public synchronized boolean isLoaded(String modId) {
        return containers.containsKey(modId);
    }

    /** Calls the handler for every mod, outside the lock (handlers may post events). */
    public void forEachModContainer(java.util.function.BiConsumer<String, ModContainer> handler) {
        Map<String, ModContainer> snapshot;
        synchronized (this) {
            snapshot = new LinkedHashMap<>(containers);
        }
        snapshot.forEach(handler);
    }

    public synchronized Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }
}
