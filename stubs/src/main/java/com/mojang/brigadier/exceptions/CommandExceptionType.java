// Stand-in for Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.exceptions;

/** Kind of a command error. */
public interface CommandExceptionType {
}
