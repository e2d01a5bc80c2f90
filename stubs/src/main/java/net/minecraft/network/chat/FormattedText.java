// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.chat;

/** Text that can be read as a plain string. */
public interface FormattedText {
    String getString();
}
