// Stand-in for DataFixerUpper (com.mojang.serialization), written from this mod's calls.
package com.mojang.serialization;

/** Writes values of A into a serialized format. */
public interface Encoder<A> {
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }
}
