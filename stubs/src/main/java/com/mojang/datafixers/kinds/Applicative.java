// Stand-in for DataFixerUpper (com.mojang.datafixers), written from this mod's calls.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/** Applicative functor over F; combines several F-values into one. */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu extends K1 {
    }

    <A> App<F, A> point(A a);

    /** Combines the values held by {@code args}, in order, with {@code fn} (stand-in's one combination step). */
    <R> App<F, R> combine(List<? extends App<F, ?>> args, Function<Object[], R> fn);
}
