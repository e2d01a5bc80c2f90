// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import net.neoforged.fml.ModContainer;

/**
 * Keeps every registered config and loads/unloads them by type. Loading reads the TOML file (if any),
 * lets the spec correct missing or invalid values to their defaults, writes the file back when it
 * was missing or had to be corrected, and hands the result to the spec.
 */
public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    private final Map<ModConfig.Type, List<ModConfig>> configs = new EnumMap<>(ModConfig.Type.class);
    private final Map<String, ModConfig> byFileName = new LinkedHashMap<>();

    private ConfigTracker() {
        for (ModConfig.Type t : ModConfig.Type.values()) {
            configs.put(t, new ArrayList<>());
        }
    }

    public synchronized ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container, String fileName) {
        if (byFileName.containsKey(fileName)) {
            throw new IllegalStateException("Config file " + fileName + " is already registered by " + byFileName.get(fileName).getModId());
        }
        ModConfig config = new ModConfig(type, spec, container, fileName);
        byFileName.put(fileName, config);
        configs.get(type).add(config);
        return config;
    }

    /** Loads every config of the type from {@code configBasePath}. */
    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        loadConfigs(type, configBasePath, null);
    }

    /**
     * Loads every config of the type. A file present in {@code configOverrideBasePath} wins over the
     * one in {@code configBasePath}; a missing file is created in {@code configBasePath}.
     */
    public void loadConfigs(ModConfig.Type type, Path configBasePath, Path configOverrideBasePath) {
        List<ModConfig> list;
        synchronized (this) {
            list = new ArrayList<>(configs.get(type));
        }
        for (ModConfig config : list) {
            Path file = configBasePath.resolve(config.getFileName());
            if (configOverrideBasePath != null) {
                Path override = configOverrideBasePath.resolve(config.getFileName());
                if (Files.exists(override)) {
                    file = override;
                }
            }
            openConfig(config, file);
        }
    }

    /** Unloads every config of the type; their values can no longer be read until loaded again. */
    public void unloadConfigs(ModConfig.Type type) {
        List<ModConfig> list;
        synchronized (this) {
            list = new ArrayList<>(configs.get(type));
        }
        for (ModConfig config : list) {
            config.getSpec().acceptConfig(null);
        }
    }

    private static void openConfig(ModConfig config, Path file) {
        CommentedConfig read = null;
        if (Files.exists(file)) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                read = newConfig();
                new TomlParser().parse(r, read, ParsingMode.REPLACE);
            } catch (IOException e) {
                throw new UncheckedIOException("Could not read config " + file, e);
            } catch (RuntimeException e) {
                // An unparsable file is replaced by the defaults, as FML does with a broken config.
                read = null;
            }
        }
        boolean write = read == null;
        CommentedConfig cfg = read != null ? read : newConfig();
        IConfigSpec spec = config.getSpec();
        if (!spec.isCorrect(cfg)) {
            spec.correct(cfg);
            write = true;
        }
        LoadedConfig loaded = new LoadedConfig(cfg, file);
        if (write) {
            loaded.save();
        }
        spec.acceptConfig(loaded);
    }

    /** An empty config that keeps insertion order, so files are written in definition order. */
    public static CommentedConfig newConfig() {
        return CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
    }

    private record LoadedConfig(CommentedConfig config, Path path) implements IConfigSpec.ILoadedConfig {
        @Override
        public void save() {
            try {
                if (path.getParent() != null) {
                    Files.createDirectories(path.getParent());
                }
                try (Writer w = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                    new TomlWriter().write(config, w);
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Could not write config " + path, e);
            }
        }
    }
}
