// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block;

/** A block that can hold a water source (WATERLOGGED). */
public interface SimpleWaterloggedBlock {
}
