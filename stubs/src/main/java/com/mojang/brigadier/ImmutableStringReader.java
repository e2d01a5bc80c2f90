// Stand-in for Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier;

/** Read-only view of a {@link StringReader}. */
public interface ImmutableStringReader {
    String getString();

    int getRemainingLength();

    int getTotalLength();

    int getCursor();

    String getRead();

    String getRemaining();

    boolean canRead(int length);

    boolean canRead();

    char peek();

    char peek(int offset);
}
