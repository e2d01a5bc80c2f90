// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.codec;

/** Writes a value into a buffer. */
@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
