// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage;

/** A path relative to the world folder (MinecraftServer.getWorldPath). */
public class LevelResource {
    private final String id;

    public LevelResource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "/" + id;
    }
}
