// Stand-in for Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier;

/** A text shown to the user (exception messages, suggestion tooltips). */
public interface Message {
    String getString();
}
