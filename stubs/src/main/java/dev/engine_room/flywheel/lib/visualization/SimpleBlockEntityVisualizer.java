// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.visualization;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** A visualizer that makes a visual per block entity of a type (registered by apply()). */
public final class SimpleBlockEntityVisualizer<T extends BlockEntity> {
    private static final Map<BlockEntityType<?>, SimpleBlockEntityVisualizer<?>> REGISTERED = new ConcurrentHashMap<>();

    private final Predicate<T> skipVanillaRender;

    public SimpleBlockEntityVisualizer(Factory<T> visualFactory, Predicate<T> skipVanillaRender) {
        // The factory is dropped: this stub never makes a visual, while Flywheel's visualizer
        // keeps it and calls it for each block entity.
        this.skipVanillaRender = skipVanillaRender;
    }

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) {
        return new Builder<>(type);
    }

    public boolean skipVanillaRender(T blockEntity) {
        return skipVanillaRender.test(blockEntity);
    }

    /** Makes the visual of one block entity. */
    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        BlockEntityVisual<? super T> create(VisualizationContext ctx, T blockEntity, float partialTick);
    }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Factory<T> visualFactory;
        private Predicate<T> skipVanillaRender = be -> true;

        public Builder(BlockEntityType<T> type) {
            this.type = type;
        }

        public Builder<T> factory(Factory<T> visualFactory) {
            this.visualFactory = visualFactory;
            return this;
        }

        public Builder<T> skipVanillaRender(Predicate<T> skipVanillaRender) {
            this.skipVanillaRender = skipVanillaRender;
            return this;
        }

        public SimpleBlockEntityVisualizer<T> apply() {
            Objects.requireNonNull(visualFactory, "Visual factory cannot be null!");
            SimpleBlockEntityVisualizer<T> v = new SimpleBlockEntityVisualizer<>(visualFactory, skipVanillaRender);
            // Only recorded in a static map here; Flywheel hands it to its visualizer registry for
            // the type.
            REGISTERED.put(type, v);
            return v;
        }
    }
}
