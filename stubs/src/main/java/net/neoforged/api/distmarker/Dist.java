// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.api.distmarker;

/** The two physical sides a game can run as. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isDedicatedServer() {
        return this == DEDICATED_SERVER;
    }
}
