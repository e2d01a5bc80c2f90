// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.dimension;

/** The properties of a dimension the mod reads (sky light, ceiling...). */
public record DimensionType(boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, int minY, int height) {
}
