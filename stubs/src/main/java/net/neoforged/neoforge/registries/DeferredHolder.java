// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * A holder for a registry entry known by id before it exists. {@link #getId()} works at once;
 * {@link #get()} works once the entry is registered (it looks the id up in its registry).
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private volatile Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return create(ResourceKey.create(registryKey, valueName));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    /** The registered value; fails if nothing is registered under this id yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Holder<R> h = bind(true);
        return (T) h.value();
    }

    @Override
    public R value() {
        return get();
    }

    /** Binds to the registry entry if it exists; with {@code throwOnMissing} a missing entry is an error. */
    protected final Holder<R> bind(boolean throwOnMissing) {
        Holder<R> h = holder;
        if (h != null) {
            return h;
        }
        Registry<R> registry = BuiltInRegistries.lookup(ResourceKey.<R>createRegistryKey(key.registry()));
        if (registry != null) {
            Optional<? extends Holder<R>> found = registry.getHolder(key);
            if (found.isPresent()) {
                holder = found.get();
                return holder;
            }
        }
        if (throwOnMissing) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return null;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public boolean isBound() {
        return bind(false) != null;
    }

    @Override
    public boolean is(ResourceLocation id) {
        return key.location().equals(id);
    }

    @Override
    public boolean is(ResourceKey<R> other) {
        return key == other;
    }

    @Override
    public boolean is(TagKey<R> tag) {
        Holder<R> h = bind(false);
        return h != null && h.is(tag);
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public Kind kind() {
        return Kind.REFERENCE;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Holder<?> h && h.kind() == Kind.REFERENCE && h.unwrapKey().equals(Optional.of(key)));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
