// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Access to the built-in registries plus the world's data-driven ones (biomes, dimensions, ...).
 * A data-driven registry that nobody filled yet is created empty on first access.
 */
public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.location()));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return this.<T>registry(registryKey).map(RegistryAccess::asLookup);
    }

    private static <T> HolderLookup.RegistryLookup<T> asLookup(Registry<T> registry) {
        return new HolderLookup.RegistryLookup<T>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() {
                return registry.key();
            }

            @Override
            public Stream<Holder.Reference<T>> listElements() {
                return registry.holders();
            }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                return registry.getHolder(key);
            }
        };
    }

    /** A registry access whose contents no longer change shape (registries may still gain entries here). */
    interface Frozen extends RegistryAccess {
    }

    /**
     * The access a server (and its client) uses: built-in registries first, then per-access data-driven
     * registries created on demand.
     */
    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        Map<ResourceKey<?>, Registry<?>> dynamic = new ConcurrentHashMap<>();
        return new Frozen() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> builtIn = BuiltInRegistries.lookup(key);
                if (builtIn != null) {
                    return Optional.of((Registry<E>) builtIn);
                }
                Registry<?> r = dynamic.computeIfAbsent(key, k -> new MappedRegistry<>((ResourceKey<Registry<Object>>) k));
                return Optional.of((Registry<E>) r);
            }
        };
    }
}
