// Stand-in for Minecraft (net.minecraft.client.model.geom), written from this mod's calls.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Bakes model layers from the registered layer definitions (a fresh tree per call). */
public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots;

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        LayerDefinition def = roots == null ? null : roots.get(layer);
        if (def == null) {
            // definitions registered since the last bake (or none baked yet)
            roots = LayerDefinitions.createRoots();
            def = roots.get(layer);
        }
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.bakeRoot();
    }
}
