// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.util;

/** The single "no data" value (e.g. flag components). */
public enum Unit {
    INSTANCE
}
