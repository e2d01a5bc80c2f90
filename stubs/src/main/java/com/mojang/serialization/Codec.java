// Stand-in for DataFixerUpper (com.mojang.serialization), written from this mod's calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

/** Encoder and decoder of A in any {@link DynamicOps} format. */
public interface Codec<A> extends Encoder<A>, Decoder<A> {

    PrimitiveCodec<Boolean> BOOL = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Boolean> read(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Boolean value) {
            return ops.createBoolean(value);
        }

        @Override
        public String toString() {
            return "Boolean";
        }
    };

    PrimitiveCodec<Integer> INT = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Integer> read(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Integer value) {
            return ops.createInt(value);
        }

        @Override
        public String toString() {
            return "Int";
        }
    };

    PrimitiveCodec<Float> FLOAT = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Float> read(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::floatValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Float value) {
            return ops.createFloat(value);
        }

        @Override
        public String toString() {
            return "Float";
        }
    };

    PrimitiveCodec<Double> DOUBLE = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Double> read(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::doubleValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Double value) {
            return ops.createDouble(value);
        }

        @Override
        public String toString() {
            return "Double";
        }
    };

    PrimitiveCodec<String> STRING = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<String> read(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, String value) {
            return ops.createString(value);
        }

        @Override
        public String toString() {
            return "String";
        }
    };

    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder) {
        return of(encoder, decoder, "Codec[" + encoder + " " + decoder + "]");
    }

    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder, String name) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return decoder.decode(ops, input);
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return encoder.encode(input, ops, prefix);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    /** A codec that always decodes to the given value and writes nothing. */
    static <A> Codec<A> unit(A value) {
        return unit(() -> value);
    }

    /** A codec that always decodes to the supplied value and writes nothing. */
    static <A> Codec<A> unit(java.util.function.Supplier<A> value) {
        // Decodes any input, not only maps, and encodes by handing back the prefix unchanged;
        // DataFixerUpper builds unit as MapCodec.unit(...).codec(), so its decoder rejects an
        // input that is not a map and its encoder writes an empty map.
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(Pair.of(value.get(), input));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(prefix);
            }
        };
    }

    static <E> Codec<List<E>> list(Codec<E> elementCodec) {
        return list(elementCodec, 0, Integer.MAX_VALUE);
    }

    static <E> Codec<List<E>> list(Codec<E> elementCodec, int minSize, int maxSize) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<E>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<E> out = new ArrayList<>();
                    List<String> errors = new ArrayList<>();
                    stream.forEach(t -> elementCodec.parse(ops, t)
                            .resultOrPartial(errors::add).ifPresent(out::add));
                    if (out.size() < minSize && errors.isEmpty()) {
                        return DataResult.error(() -> "List is too short: " + out.size() + ", expected range [" + minSize + "-" + maxSize + "]");
                    }
                    if (out.size() > maxSize) {
                        return DataResult.error(() -> "List is too long: " + out.size() + ", expected range [" + minSize + "-" + maxSize + "]");
                    }
                    // The second element is always ops.empty() in this stub, whereas
                    // DataFixerUpper's list codec puts the elements that failed to decode there,
                    // as a list.
                    Pair<List<E>, T> result = Pair.of(List.copyOf(out), ops.empty());
                    if (!errors.isEmpty()) {
                        String msg = String.join("; ", errors);
                        return DataResult.error(() -> msg, result);
                    }
                    return DataResult.success(result);
                });
            }

            @Override
            public <T> DataResult<T> encode(List<E> input, DynamicOps<T> ops, T prefix) {
                if (input.size() < minSize || input.size() > maxSize) {
                    return DataResult.error(() -> "List size " + input.size() + " outside of range [" + minSize + "-" + maxSize + "]");
                }
                List<T> out = new ArrayList<>();
                for (E e : input) {
                    DataResult<T> r = elementCodec.encodeStart(ops, e);
                    if (r.isError()) {
                        return DataResult.error(() -> r.error().get().message());
                    }
                    out.add(r.getOrThrow());
                }
                return ops.mergeToList(prefix, out);
            }

            @Override
            public String toString() {
                return "ListCodec[" + elementCodec + "]";
            }
        };
    }

    /** Reads with primary, or with alternative where primary fails (primary's error if both do); writes with primary. */
    static <A> Codec<A> withAlternative(Codec<A> primary, Codec<? extends A> alternative) {
        return of(primary, new Decoder<A>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<A, T>> first = primary.decode(ops, input);
                DataResult<Pair<A, T>> second = first.isError() ? alternative.decode(ops, input).map(p -> Pair.of(p.getFirst(), p.getSecond())) : first;
                // When both decoders fail, only the primary's error comes back; DataFixerUpper's
                // withAlternative goes through Codec.either, whose error message names both
                // failures.
                return second.isError() ? first : second;
            }
        }, "WithAlternative[" + primary + ", " + alternative + "]");
    }

    /** A JSON object read as a map: each key through keyCodec, each value through elementCodec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(entries -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    for (Pair<T, T> e : entries.toList()) {
                        DataResult<K> k = keyCodec.parse(ops, e.getFirst());
                        DataResult<V> v = elementCodec.parse(ops, e.getSecond());
                        // The first bad key or value fails the whole map with no partial result,
                        // whereas DataFixerUpper's unbounded map codec keeps the entries that did
                        // decode as a partial result alongside the error.
                        if (k.result().isEmpty() || v.result().isEmpty()) return DataResult.error(() -> "Bad map entry " + e.getFirst());
                        out.put(k.result().get(), v.result().get());
                    }
                    // Map.copyOf gives an immutable map whose iteration order is unspecified, so
                    // the source order kept by the LinkedHashMap is lost; the second element is
                    // ops.empty(), where DataFixerUpper returns the entries that failed.
                    return DataResult.success(Pair.of(Map.copyOf(out), ops.empty()));
                });
            }

            @Override
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<T, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : input.entrySet()) {
                    DataResult<T> k = keyCodec.encodeStart(ops, e.getKey());
                    DataResult<T> v = elementCodec.encodeStart(ops, e.getValue());
                    if (k.result().isEmpty() || v.result().isEmpty()) return DataResult.error(() -> "Cannot encode map entry " + e.getKey());
                    out.put(k.result().get(), v.result().get());
                }
                return ops.mergeToPrimitive(prefix, ops.createMap(out));
            }
        };
    }

    static Codec<Integer> intRange(int minInclusive, int maxInclusive) {
        Function<Integer, DataResult<Integer>> check = v -> v >= minInclusive && v <= maxInclusive
                ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + minInclusive + ":" + maxInclusive + "]", v);
        return INT.flatXmap(check, check);
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    default Codec<List<A>> listOf(int minSize, int maxSize) {
        return list(this, minSize, maxSize);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    @SuppressWarnings("unchecked")
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> ((DataResult<S>) to.apply(p.getFirst())).map(s -> Pair.of(s, p.getSecond())));
            }

            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, prefix));
            }

            @Override
            public String toString() {
                return self + "[mapped]";
            }
        };
    }

    /**
     * A value written as a map whose typeKey field, read by this codec, names its type; that type's map codec
     * reads and writes the other fields.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> key = fieldOf(typeKey);
        return new MapCodec<E>() {
            @Override
            public <T> DataResult<E> decode(DynamicOps<T> ops, MapLike<T> input) {
                return key.decode(ops, input).flatMap(k -> (DataResult<E>) codec.apply(k).decode(ops, input));
            }

            @Override
            public <T> RecordBuilder<T> encode(E input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                A k = type.apply(input);
                return ((MapCodec<E>) codec.apply(k)).encode(input, ops, key.encode(k, ops, prefix));
            }
        }.codec();
    }

    /** The value stored under {@code name} in a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.error(() -> "No key " + name + " in " + input);
                }
                return self.parse(ops, value).mapError(m -> name + ": " + m);
            }

            @Override
            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return prefix.add(name, self.encodeStart(ops, input));
            }

            @Override
            public String toString() {
                return "Field[" + name + ": " + self + "]";
            }
        };
    }

    /** The value under {@code name}, or empty when the key is absent; a present but bad value is an error. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.success(Optional.empty());
                }
                return self.parse(ops, value).map(Optional::of).mapError(m -> name + ": " + m);
            }

            @Override
            public <T> RecordBuilder<T> encode(Optional<A> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return input.isPresent() ? prefix.add(name, self.encodeStart(ops, input.get())) : prefix;
            }

            @Override
            public String toString() {
                return "OptionalField[" + name + ": " + self + "]";
            }
        };
    }

    /** Like {@link #optionalFieldOf(String)} with a default; the default is not written back. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }
}
