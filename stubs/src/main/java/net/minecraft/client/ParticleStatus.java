// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client;

/** The particles video option. */
public enum ParticleStatus {
    ALL,
    DECREASED,
    MINIMAL
}
