// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

/** A player's game mode. */
public enum GameType {
    SURVIVAL(0, "survival"),
    CREATIVE(1, "creative"),
    /**
     * No ADVENTURE (id 2) as in Minecraft; byId(2) gives SURVIVAL here.
     */
    SPECTATOR(3, "spectator");

    private final int id;
    private final String name;

    GameType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    public static GameType byId(int id) {
        for (GameType t : values()) {
            if (t.id == id) return t;
        }
        return SURVIVAL;
    }
}
