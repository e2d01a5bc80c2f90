// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.fluids.FluidType;

/** The client extensions registered through RegisterClientExtensionsEvent, per item and per fluid type. */
public final class ClientExtensionsManager {
    static final Map<Item, IClientItemExtensions> ITEMS = new IdentityHashMap<>();
    static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new IdentityHashMap<>();

    private ClientExtensionsManager() {
    }

    static <K, V> void register(Map<K, V> map, V extension, K[] targets, String what) {
        if (targets.length == 0) throw new IllegalArgumentException("At least one " + what + " must be given");
        synchronized (ClientExtensionsManager.class) {
            for (K target : targets) {
                if (map.containsKey(target))
                    throw new IllegalStateException("Client extensions for " + what + " " + target
                            + " already registered");
                map.put(target, extension);
            }
        }
    }

    /** Stand-in hook: forgets every registration (the host calls it before a fresh boot). */
    public static synchronized void clear() {
        ITEMS.clear();
        FLUID_TYPES.clear();
    }
}
