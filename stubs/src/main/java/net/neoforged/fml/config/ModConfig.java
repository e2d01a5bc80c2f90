// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.fml.ModContainer;

/** A registered config file of a mod: type, spec and file name. */
public final class ModConfig {
    private final Type type;
    private final IConfigSpec spec;
    private final ModContainer container;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
        this.type = type;
        this.spec = spec;
        this.container = container;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return container.getModId();
    }

    public String getFileName() {
        return fileName;
    }

    public enum Type {
        /** Loaded on both sides at start, from the config directory. */
        COMMON,
        /** Loaded on the client at start, from the config directory. */
        CLIENT,
        /** Loaded when a world starts (the world's serverconfig overrides the config directory). */
        SERVER;

        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
