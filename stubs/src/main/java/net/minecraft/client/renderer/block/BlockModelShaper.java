// Stand-in for Minecraft (net.minecraft.client.renderer.block), written from this mod's calls.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Maps block states to their model ids and models. */
public class BlockModelShaper {
    private final ModelManager modelManager;

    public BlockModelShaper(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    /**
     * Asks the model manager on every call, unlike Minecraft, which reads a per-state cache filled
     * on model reload and falls back to the missing model.
     */
    public BakedModel getBlockModel(BlockState state) {
        return modelManager.getModel(stateToModelLocation(state));
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public static ModelResourceLocation stateToModelLocation(BlockState state) {
        return stateToModelLocation(BuiltInRegistries.BLOCK.getKey(state.getBlock()), state);
    }

    public static ModelResourceLocation stateToModelLocation(ResourceLocation blockId, BlockState state) {
        return new ModelResourceLocation(blockId, statePropertiesToString(state.getValues()));
    }

    /** "name=value" pairs sorted by property name, joined by commas ("" when the block has none). */
    public static String statePropertiesToString(Map<Property<?>, Comparable<?>> values) {
        List<String> parts = new ArrayList<>();
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            parts.add(e.getKey().getName() + "=" + valueName(e.getKey(), e.getValue()));
        }
        parts.sort(null);
        return String.join(",", parts);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}
