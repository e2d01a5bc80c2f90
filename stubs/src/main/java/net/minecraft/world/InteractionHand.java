// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
