// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core;

/** Anything with double coordinates (Vec3 implements it). */
public interface Position {
    double x();

    double y();

    double z();
}
