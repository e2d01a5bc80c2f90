// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of an owner (block or fluid) and its canonical states, created on demand. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final Map<String, Property<?>> propertiesByName;
    private final List<Property<?>> properties;
    private final Factory<O, S> factory;
    private final Map<List<Comparable<?>>, S> states = new ConcurrentHashMap<>();

    /** Builds a state object for a value map (our own factory shape). */
    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    protected StateDefinition(O owner, Map<String, Property<?>> props, Factory<O, S> factory) {
        this.owner = owner;
        this.propertiesByName = Collections.unmodifiableMap(new TreeMap<>(props));
        this.properties = List.copyOf(this.propertiesByName.values());
        this.factory = factory;
    }

    public O getOwner() {
        return owner;
    }

    public Collection<Property<?>> getProperties() {
        return properties;
    }

    /** The state holding the first value of every property. */
    public S any() {
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>();
        for (Property<?> p : properties) m.put(p, p.getPossibleValues().iterator().next());
        return stateFor(m);
    }

    /** Every state, in property order (the last property varies fastest). */
    public List<S> getPossibleStates() {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        List<S> out = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> c : combos) out.add(stateFor(c));
        return Collections.unmodifiableList(out);
    }

    /** Canonical state for a full value map (same values => same instance). */
    S stateFor(Map<Property<?>, Comparable<?>> values) {
        List<Comparable<?>> key = new ArrayList<>(properties.size());
        Map<Property<?>, Comparable<?>> ordered = new LinkedHashMap<>();
        for (Property<?> p : properties) {
            Comparable<?> v = values.get(p);
            if (v == null) throw new IllegalArgumentException("Missing value for " + p + " in " + owner);
            key.add(v);
            ordered.put(p, v);
        }
        // States are built the first time they are asked for and then cached, while the game
        // builds every state when the definition is created.
        return states.computeIfAbsent(key, k -> {
            S s = factory.create(owner, ordered);
            s.definition = this;
            return s;
        });
    }

    @Override
    public String toString() {
        return "StateDefinition{" + owner + " " + properties + "}";
    }

    /** Collects the properties a block or fluid declares. */
    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) {
                // Property and value names are not checked against the game's allowed-character
                // pattern; only duplicate names and properties with one or no values are rejected.
                if (properties.containsKey(p.getName()))
                    throw new IllegalArgumentException(owner + " has duplicate property: " + p.getName());
                if (p.getPossibleValues().size() <= 1)
                    throw new IllegalArgumentException(owner + " attempted use property " + p.getName() + " with <= 1 possible values");
                properties.put(p.getName(), p);
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
