// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The registry implementation: entries in registration order, looked up by id or by value. */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> ordered = new CopyOnWriteArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new ConcurrentHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = Collections.synchronizedMap(new IdentityHashMap<>());

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Adds an entry; an id or value can only be registered once. */
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // No frozen state is kept here, so a new id and value can still be registered at any time,
        // unlike Minecraft, whose MappedRegistry throws once the registry has been frozen.
        if (value == null) {
            throw new NullPointerException("Can't register a null value under " + entryKey);
        }
        if (byLocation.containsKey(entryKey.location())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.location());
        }
        Holder.Reference<T> ref = new Holder.Reference<>(entryKey, value);
        ordered.add(ref);
        byLocation.put(entryKey.location(), ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? Optional.empty() : Optional.of(ref.key());
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byLocation.get(id);
        return ref == null ? null : ref.value();
    }

    @Override
    public T get(ResourceKey<T> entryKey) {
        return entryKey == null ? null : get(entryKey.location());
    }

    @Override
    public Optional<T> getOptional(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byLocation.get(id);
        return ref == null ? Optional.empty() : Optional.of(ref.value());
    }

    @Override
    public Optional<T> getOptional(ResourceKey<T> entryKey) {
        return entryKey == null ? Optional.empty() : getOptional(entryKey.location());
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byLocation.containsKey(id);
    }

    @Override
    public boolean containsKey(ResourceKey<T> entryKey) {
        return byLocation.containsKey(entryKey.location());
    }

    @Override
    public Set<ResourceLocation> keySet() {
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        for (Holder.Reference<T> ref : ordered) {
            ids.add(ref.key().location());
        }
        return Collections.unmodifiableSet(ids);
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return ordered.stream().map(r -> (Map.Entry<ResourceKey<T>, T>) new AbstractMap.SimpleImmutableEntry<>(r.key(), r.value()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public Stream<T> stream() {
        return ordered.stream().map(Holder.Reference::value);
    }

    @Override
    public int size() {
        return ordered.size();
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byLocation.get(entryKey.location()));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byLocation.get(id));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    @Override
    public Stream<Holder.Reference<T>> holders() {
        return ordered.stream();
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + " (" + ordered.size() + " entries)]";
    }
}
