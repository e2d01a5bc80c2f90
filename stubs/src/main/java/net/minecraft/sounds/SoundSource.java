// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.sounds;

/** Volume categories of sounds. */
public enum SoundSource {
    MASTER("master"),
    BLOCKS("block"),
    NEUTRAL("neutral"),
    PLAYERS("player");

    private final String name;

    SoundSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
