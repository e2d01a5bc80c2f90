// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.model.data;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;

/** Immutable per-position data a model computes (getModelData) and reads back in getQuads. */
public final class ModelData {
    public static final ModelData EMPTY = new ModelData(Collections.emptyMap());

    private final Map<ModelProperty<?>, Object> properties;

    private ModelData(Map<ModelProperty<?>, Object> properties) {
        this.properties = properties;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(ModelProperty<T> property) {
        return (T) properties.get(property);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<ModelProperty<?>, Object> properties = new IdentityHashMap<>();

        private Builder() {
        }

        public <T> Builder with(ModelProperty<T> property, T value) {
            // Unlike NeoForge, which rejects a value that fails the property's predicate, this
            // stub stores any value, including null.
            properties.put(property, value);
            return this;
        }

        public ModelData build() {
            return new ModelData(Collections.unmodifiableMap(new IdentityHashMap<>(properties)));
        }
    }
}
