// Stand-in for DataFixerUpper (com.mojang.serialization), written from this mod's calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Reads and writes one serialized format (JSON, NBT...) for the codecs. */
public interface DynamicOps<T> {
    T empty();

    default T emptyMap() {
        return createMap(Stream.empty());
    }

    <U> U convertTo(DynamicOps<U> outOps, T input);

    DataResult<Number> getNumberValue(T input);

    default Number getNumberValue(T input, Number defaultValue) {
        return getNumberValue(input).result().orElse(defaultValue);
    }

    T createNumeric(Number value);

    default T createByte(byte value) {
        return createNumeric(value);
    }

    default T createShort(short value) {
        return createNumeric(value);
    }

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(n -> n.byteValue() != 0);
    }

    default T createBoolean(boolean value) {
        return createByte((byte) (value ? 1 : 0));
    }

    DataResult<String> getStringValue(T input);

    T createString(String value);

    /** Appends a value to a list (or to the empty value, giving a new list). */
    DataResult<T> mergeToList(T list, T value);

    default DataResult<T> mergeToList(T list, java.util.List<T> values) {
        DataResult<T> result = DataResult.success(list);
        for (T v : values) {
            result = result.flatMap(l -> mergeToList(l, v));
        }
        return result;
    }

    /** Adds one entry to a map (or to the empty value, giving a new map). */
    DataResult<T> mergeToMap(T map, T key, T value);

    default DataResult<T> mergeToMap(T map, Map<T, T> values) {
        DataResult<T> result = DataResult.success(map);
        for (Map.Entry<T, T> e : values.entrySet()) {
            result = result.flatMap(m -> mergeToMap(m, e.getKey(), e.getValue()));
        }
        return result;
    }

    default DataResult<T> mergeToPrimitive(T prefix, T value) {
        if (prefix != null && !prefix.equals(empty())) {
            return DataResult.error(() -> "Do not know how to append a primitive value " + value + " to " + prefix, value);
        }
        return DataResult.success(value);
    }

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    default DataResult<MapLike<T>> getMap(T input) {
        return getMapValues(input).flatMap(s -> {
            Map<T, T> map = new java.util.LinkedHashMap<>();
            // A repeated key keeps its last value; DataFixerUpper's default collects with
            // Pair.toMap(), so duplicate keys make it return an error instead.
            s.forEach(p -> map.put(p.getFirst(), p.getSecond()));
            return DataResult.success(MapLike.forMap(map, this));
        });
    }

    T createMap(Stream<Pair<T, T>> map);

    default T createMap(Map<T, T> map) {
        return createMap(map.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue())));
    }

    DataResult<Stream<T>> getStream(T input);

    default DataResult<Consumer<Consumer<T>>> getList(T input) {
        return getStream(input).map(s -> {
            // The stream is collected once into a list, so the returned consumer can be run more
            // than once; DataFixerUpper's default hands back stream::forEach, which works only
            // once.
            java.util.List<T> list = s.collect(Collectors.toList());
            return c -> list.forEach(c);
        });
    }

    T createList(Stream<T> input);

    T remove(T input, String key);

    default DataResult<T> get(T input, String key) {
        return getMap(input).flatMap(m -> Optional.ofNullable(m.get(createString(key)))
                .map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "No element " + key + " in the map " + input)));
    }

    default T set(T input, String key, T value) {
        return mergeToMap(input, createString(key), value).result().orElse(input);
    }

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder.MapBuilder<>(this);
    }

    /** Converts a list value of this format into the other format. */
    default <U> U convertList(DynamicOps<U> outOps, T input) {
        return outOps.createList(getStream(input).result().orElse(Stream.empty()).map(e -> convertTo(outOps, e)));
    }

    /** Converts a map value of this format into the other format. */
    default <U> U convertMap(DynamicOps<U> outOps, T input) {
        return outOps.createMap(getMapValues(input).result().orElse(Stream.empty())
                .map(p -> Pair.of(convertTo(outOps, p.getFirst()), convertTo(outOps, p.getSecond()))));
    }
}
