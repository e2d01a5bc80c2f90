// Stand-in for DataFixerUpper (com.mojang.serialization), written from this mod's calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

/** Reads values of A from a serialized format. */
public interface Decoder<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }
}
