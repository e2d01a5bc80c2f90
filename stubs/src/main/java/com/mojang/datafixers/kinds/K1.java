// Stand-in for DataFixerUpper (com.mojang.datafixers), written from this mod's calls.
package com.mojang.datafixers.kinds;

/** Marker for a type constructor with one parameter. */
public interface K1 {
}
