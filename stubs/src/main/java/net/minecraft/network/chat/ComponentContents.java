// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.chat;

/** The own text of a component (without its siblings). */
public interface ComponentContents {
    /** The plain text of these contents. */
    String text();
}
