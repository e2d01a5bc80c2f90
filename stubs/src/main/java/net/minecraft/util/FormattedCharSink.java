// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** Receives the characters of a formatted text one code point at a time; false stops. */
@FunctionalInterface
public interface FormattedCharSink {
    boolean accept(int positionInCurrentSequence, Style style, int codePoint);
}
