// Stand-in for DataFixerUpper (com.mojang.datafixers), written from this mod's calls.
package com.mojang.datafixers.kinds;

/** A value of type constructor F applied to A. */
public interface App<F extends K1, A> {
}
