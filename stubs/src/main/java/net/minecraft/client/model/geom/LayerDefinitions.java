// Stand-in for Minecraft (net.minecraft.client.model.geom), written from this mod's calls.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The layer definitions known to the client. No vanilla layers are needed here; mods add theirs
 * through EntityRenderersEvent.RegisterLayerDefinitions, which calls {@link #register}.
 */
public class LayerDefinitions {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> REGISTERED = new LinkedHashMap<>();

    /** Hook for RegisterLayerDefinitions: adds (or replaces) the definition of a layer. */
    public static synchronized void register(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
        REGISTERED.put(layer, definition);
    }

    /** Builds every registered definition. */
    public static synchronized Map<ModelLayerLocation, LayerDefinition> createRoots() {
        Map<ModelLayerLocation, LayerDefinition> out = new LinkedHashMap<>();
        REGISTERED.forEach((layer, supplier) -> out.put(layer, supplier.get()));
        return out;
    }
}
