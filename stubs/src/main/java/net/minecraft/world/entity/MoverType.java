// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity;

/** What caused a call to Entity.move. */
public enum MoverType {
    SELF,
    PLAYER
}
