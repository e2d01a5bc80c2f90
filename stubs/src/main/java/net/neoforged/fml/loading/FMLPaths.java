// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

/** Well-known game directories. The host may point them elsewhere with {@link #loadAbsolutePaths(Path)}. */
public enum FMLPaths {
    CONFIGDIR("config");

    private final String relative;
    private Path absolute;

    FMLPaths(String relative) {
        this.relative = relative;
        this.absolute = Paths.get(".").toAbsolutePath().normalize().resolve(relative);
    }

    public Path get() {
        return absolute;
    }

    /** Roots every path at the given game directory. */
    public static void loadAbsolutePaths(Path gameDir) {
        Path root = gameDir.toAbsolutePath().normalize();
        for (FMLPaths p : values()) {
            p.absolute = p.relative.isEmpty() ? root : root.resolve(p.relative);
        }
    }
}
