// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.util.datafix;

/** Kinds of saved data the game can upgrade; nothing is upgraded here (the mod passes null). */
public enum DataFixTypes {
    SAVED_DATA_COMMAND_STORAGE
}
