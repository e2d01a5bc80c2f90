// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableCommentedConfig;

import net.neoforged.fml.config.IConfigSpec;

/**
 * A config layout built with {@link Builder}: every value has a path, a default and a corrector.
 * Once a TOML file is loaded (see ConfigTracker) the values answer {@code get()}; before that they throw.
 */
public class ModConfigSpec implements IConfigSpec {
    private final List<ValueSpec> values;
    private final Map<List<String>, String> sectionComments;
    private volatile ILoadedConfig loaded;

    private ModConfigSpec(List<ValueSpec> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    /** Writes the loaded values back to their file. */
    public void save() {
        ILoadedConfig l = loaded;
        if (l == null) {
            throw new IllegalStateException("Cannot save config value before config is loaded.");
        }
        synchronized (l.config()) {
            l.save();
        }
    }

    @Override
    public boolean isCorrect(UnmodifiableCommentedConfig config) {
        for (ValueSpec v : values) {
            Object raw = config.get(v.path);
            if (raw == null || v.correct(raw) != raw) {
                return false;
            }
        }
        return countLeaves(config) == values.size();
    }

    private static int countLeaves(UnmodifiableCommentedConfig config) {
        int n = 0;
        for (UnmodifiableCommentedConfig.Entry e : config.entrySet()) {
            Object v = e.getValue();
            n += v instanceof UnmodifiableCommentedConfig sub ? countLeaves(sub) : 1;
        }
        return n;
    }

    @Override
    public void correct(CommentedConfig config) {
        List<Object> fixed = new ArrayList<>();
        for (ValueSpec v : values) {
            Object raw = config.get(v.path);
            fixed.add(raw == null ? v.defaultValue() : v.correct(raw));
        }
        config.clear();
        config.clearComments();
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
            if (!e.getKey().isEmpty()) {
                config.set(e.getKey(), config.createSubConfig());
            }
        }
        for (int i = 0; i < values.size(); i++) {
            ValueSpec v = values.get(i);
            config.set(v.path, fixed.get(i));
            if (v.comment != null) {
                config.setComment(v.path, v.comment);
            }
        }
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
            if (!e.getKey().isEmpty() && e.getValue() != null) {
                config.setComment(e.getKey(), e.getValue());
            }
        }
    }

    @Override
    public void acceptConfig(ILoadedConfig config) {
        this.loaded = config;
    }

    private CommentedConfig loadedConfig() {
        ILoadedConfig l = loaded;
        if (l == null) {
            throw new IllegalStateException("Cannot get config value before config is loaded.");
        }
        return l.config();
    }

    /** Layout of one value: path, default, corrector and comment. */
    private static final class ValueSpec {
        final List<String> path;
        final Supplier<?> defaultSupplier;
        final Function<Object, Object> corrector;
        final String comment;

        ValueSpec(List<String> path, Supplier<?> defaultSupplier, Function<Object, Object> corrector, String comment) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.corrector = corrector;
            this.comment = comment;
        }

        Object defaultValue() {
            return defaultSupplier.get();
        }

        /** Returns the same object when it is valid, otherwise a corrected value. */
        Object correct(Object raw) {
            return corrector.apply(raw);
        }
    }

    /** Builds a spec; comment/translation apply to the next define or push. */
    public static class Builder {
        private final List<ValueSpec> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> created = new ArrayList<>();
        private String pendingComment;

        public Builder comment(String comment) {
            pendingComment = comment;
            return this;
        }

        /** Translation keys only matter for the config screen; the stand-in accepts and drops them. */
        public Builder translation(String translationKey) {
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            List<String> key = List.copyOf(currentPath);
            // A section comment stays even if the same section is pushed again later without one.
            if (pendingComment != null || !sectionComments.containsKey(key)) {
                sectionComments.put(key, pendingComment == null ? null : " " + pendingComment.replace("\n", "\n "));
            }
            pendingComment = null;
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop more elements than are pushed");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            List<String> full = fullPath(path);
            add(full, () -> defaultValue, raw -> raw instanceof Boolean ? raw : defaultValue, null);
            return register(new BooleanValue(full, () -> defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            List<String> full = fullPath(path);
            add(full, () -> defaultValue, raw -> {
                if (raw instanceof Integer i) {
                    // An in-range Integer is kept and any other Integer becomes the default.
                    // NeoForge instead clamps an out-of-range number to the nearest bound, so 150
                    // with a range of 0 to 100 reads back as 100 there but as the default here.
                    return i >= min && i <= max ? raw : defaultValue;
                }
                if (raw instanceof Long l && l >= min && l <= max) {
                    return (int) (long) l;
                }
                return defaultValue;
            }, "Range: " + min + " ~ " + max);
            return register(new IntValue(full, () -> defaultValue));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            List<String> full = fullPath(path);
            add(full, () -> defaultValue, raw -> {
                if (raw instanceof Double d) {
                    // An out-of-range Double is replaced by the default. NeoForge instead clamps
                    // it to the nearest bound, so 2.5 with a range of 0 to 1 gives 1.0 there.
                    return d >= min && d <= max ? raw : defaultValue;
                }
                if (raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max) {
                    return n.doubleValue();
                }
                return defaultValue;
            }, "Range: " + min + " ~ " + max);
            return register(new DoubleValue(full, () -> defaultValue));
        }

        /**
         * A list value that may be empty. Elements failing {@code elementValidator} are dropped; a value
         * that is not a list becomes the default. {@code newElementSupplier} gives what a config screen
         * puts in a newly added element.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            List<String> full = fullPath(path);
            List<? extends T> def = List.copyOf(defaultValue);
            add(full, () -> def, raw -> {
                if (!(raw instanceof List<?> list)) {
                    return def;
                }
                for (Object o : list) {
                    if (!elementValidator.test(o)) {
                        List<Object> kept = new ArrayList<>();
                        for (Object e : list) {
                            if (elementValidator.test(e)) {
                                kept.add(e);
                            }
                        }
                        return kept;
                    }
                }
                return raw;
            }, null);
            return register(new ConfigValue<List<? extends T>>(full, () -> def));
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Config spec built with unpopped sections: " + currentPath);
            }
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
            for (ConfigValue<?> v : created) {
                v.spec = spec;
            }
            created.clear();
            return spec;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            Collections.addAll(full, path.split("\\."));
            return List.copyOf(full);
        }

        private void add(List<String> path, Supplier<?> def, Function<Object, Object> corrector, String extraComment) {
            for (ValueSpec v : values) {
                if (v.path.equals(path)) {
                    throw new IllegalArgumentException("Config value " + String.join(".", path) + " is defined twice");
                }
            }
            String comment = pendingComment;
            if (extraComment != null) {
                comment = comment == null ? extraComment : comment + "\n" + extraComment;
            }
            values.add(new ValueSpec(path, def, corrector, comment == null ? null : " " + comment.replace("\n", "\n ")));
            pendingComment = null;
        }

        private <V extends ConfigValue<?>> V register(V value) {
            created.add(value);
            return value;
        }
    }

    /** One value of a spec; reads and writes the loaded config. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        ModConfigSpec spec;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
        }

        public T getDefault() {
            return defaultSupplier.get();
        }

        @Override
        public T get() {
            if (spec == null) {
                throw new IllegalStateException("Cannot get config value before the spec is built.");
            }
            CommentedConfig cfg = spec.loadedConfig();
            Object raw;
            synchronized (cfg) {
                raw = cfg.get(path);
            }
            return raw == null ? getDefault() : convert(raw);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        /** Changes the loaded value (written to disk by {@link ModConfigSpec#save()}). */
        public void set(T value) {
            if (spec == null) {
                throw new IllegalStateException("Cannot set config value before the spec is built.");
            }
            CommentedConfig cfg = spec.loadedConfig();
            synchronized (cfg) {
                cfg.set(path, value);
            }
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Supplier<Boolean> defaultSupplier) {
            super(path, defaultSupplier);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Supplier<Integer> defaultSupplier) {
            super(path, defaultSupplier);
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Supplier<Double> defaultSupplier) {
            super(path, defaultSupplier);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
