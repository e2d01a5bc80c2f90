// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml;

/** Which mod is being constructed/loaded right now. The host sets it around mod construction. */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private volatile ModContainer activeContainer;

    private ModLoadingContext() {
    }

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The container of the mod being loaded; fails when no mod is active. */
    public ModContainer getActiveContainer() {
        ModContainer c = activeContainer;
        if (c == null) {
            throw new IllegalStateException("No mod container is active (a mod can only register this while it is being constructed)");
        }
        return c;
    }

    /** Host hook: makes a container active (null clears it). */
    public void setActiveContainer(ModContainer container) {
        this.activeContainer = container;
    }
}
