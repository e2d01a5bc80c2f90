// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.util;

/** A value with a lower-case serialized name (block-state property values, ...). */
public interface StringRepresentable {
    String getSerializedName();
}
