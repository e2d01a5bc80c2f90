// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** {@link DynamicOps} over NBT tags (booleans are bytes, maps are compounds, lists are list tags). */
public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    protected NbtOps() {
    }

    @Override
    public Tag empty() {
        return EndTag.INSTANCE;
    }

    @Override
    public <U> U convertTo(DynamicOps<U> outOps, Tag input) {
        return switch (input.getId()) {
            case Tag.TAG_END -> outOps.empty();
            case Tag.TAG_BYTE -> outOps.createByte(((NumericTag) input).getAsByte());
            case Tag.TAG_SHORT -> outOps.createShort(((NumericTag) input).getAsShort());
            case Tag.TAG_INT -> outOps.createInt(((NumericTag) input).getAsInt());
            case Tag.TAG_LONG -> outOps.createLong(((NumericTag) input).getAsLong());
            case Tag.TAG_FLOAT -> outOps.createFloat(((NumericTag) input).getAsFloat());
            case Tag.TAG_DOUBLE -> outOps.createDouble(((NumericTag) input).getAsDouble());
            case Tag.TAG_STRING -> outOps.createString(input.getAsString());
            case Tag.TAG_COMPOUND -> convertMap(outOps, input);
            // Byte, int and long array tags fall through to this generic list conversion;
            // Minecraft's NbtOps passes them to the target's createByteList, createIntList and
            // createLongList instead.
            default -> convertList(outOps, input);
        };
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number");
    }

    @Override
    public Tag createNumeric(Number value) {
        return DoubleTag.valueOf(value.doubleValue());
    }

    @Override
    public Tag createByte(byte value) {
        return ByteTag.valueOf(value);
    }

    @Override
    public Tag createShort(short value) {
        return ShortTag.valueOf(value);
    }

    @Override
    public Tag createInt(int value) {
        return IntTag.valueOf(value);
    }

    @Override
    public Tag createLong(long value) {
        return LongTag.valueOf(value);
    }

    @Override
    public Tag createFloat(float value) {
        return FloatTag.valueOf(value);
    }

    @Override
    public Tag createDouble(double value) {
        return DoubleTag.valueOf(value);
    }

    @Override
    public Tag createBoolean(boolean value) {
        return ByteTag.valueOf(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string");
    }

    @Override
    public Tag createString(String value) {
        return StringTag.valueOf(value);
    }

    @Override
    public DataResult<Tag> mergeToList(Tag list, Tag value) {
        if (!(list instanceof CollectionTag<?>) && list != EndTag.INSTANCE) {
            return DataResult.error(() -> "mergeToList called with not a list: " + list, list);
        }
        // The merged result is always a ListTag, even when the input was an array tag; Minecraft
        // keeps the array type when the added element matches it.
        ListTag result = new ListTag();
        if (list instanceof CollectionTag<?> c) {
            for (Tag t : c) {
                result.add(t);
            }
        }
        if (!result.addTag(result.size(), value)) {
            return DataResult.error(() -> "Mixed element types in list: " + value, list);
        }
        return DataResult.success(result);
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, Tag key, Tag value) {
        if (!(map instanceof CompoundTag) && map != EndTag.INSTANCE) {
            return DataResult.error(() -> "mergeToMap called with not a map: " + map, map);
        }
        if (!(key instanceof StringTag)) {
            return DataResult.error(() -> "key is not a string: " + key, map);
        }
        CompoundTag result = map instanceof CompoundTag c ? c.copy() : new CompoundTag();
        result.put(key.getAsString(), value);
        return DataResult.success(result);
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (input instanceof CompoundTag c) {
            List<Pair<Tag, Tag>> entries = new ArrayList<>();
            for (String k : c.getAllKeys()) {
                entries.add(Pair.of(StringTag.valueOf(k), c.get(k)));
            }
            return DataResult.success(entries.stream());
        }
        return DataResult.error(() -> "Not a map: " + input);
    }

    @Override
    public Tag createMap(Stream<Pair<Tag, Tag>> map) {
        CompoundTag result = new CompoundTag();
        map.forEach(p -> result.put(p.getFirst().getAsString(), p.getSecond()));
        return result;
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof CollectionTag<?> c) {
            return DataResult.success(new ArrayList<Tag>(c).stream());
        }
        return DataResult.error(() -> "Not a list");
    }

    @Override
    public Tag createList(Stream<Tag> input) {
        // Always builds a ListTag, so the default createByteList, createIntList and createLongList
        // end up here too; Minecraft's version yields a byte, int or long array tag when every
        // element has that type.
        ListTag result = new ListTag();
        input.forEach(result::add);
        return result;
    }

    @Override
    public Tag remove(Tag input, String key) {
        if (input instanceof CompoundTag c) {
            CompoundTag result = c.copy();
            result.remove(key);
            return result;
        }
        return input;
    }

    @Override
    public String toString() {
        return "NBT";
    }
}
