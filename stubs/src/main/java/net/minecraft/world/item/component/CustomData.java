// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** Free-form NBT kept on a stack (minecraft:custom_data). Immutable: the tag is copied in and out. */
public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    /** Any map value, converted to/from a CompoundTag through NbtOps. */
    public static final Codec<CustomData> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<CustomData, T>> decode(DynamicOps<T> ops, T input) {
            // Only a map decodes here, whereas Minecraft's custom data codec also accepts an SNBT
            // string and parses it into the compound.
            if (ops.getMapValues(input).result().isEmpty()) {
                return DataResult.error(() -> "Custom data is not a map: " + input);
            }
            Tag tag = ops.convertTo(NbtOps.INSTANCE, input);
            if (!(tag instanceof CompoundTag compound)) return DataResult.error(() -> "Not a compound tag: " + tag);
            return DataResult.success(Pair.of(new CustomData(compound), input));
        }

        @Override
        public <T> DataResult<T> encode(CustomData data, DynamicOps<T> ops, T prefix) {
            T value = NbtOps.INSTANCE.convertTo(ops, data.tag.copy());
            return ops.mergeToPrimitive(prefix, value);
        }
    };

    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    /** Applies the updater to a copy of the stack's custom data and stores the result (removed when empty). */
    public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
        CustomData data = stack.getOrDefault(type, EMPTY).update(updater);
        if (data.isEmpty()) {
            stack.remove(type);
        } else {
            stack.set(type, data);
        }
    }

    public CustomData update(Consumer<CompoundTag> updater) {
        CompoundTag copy = tag.copy();
        updater.accept(copy);
        return new CustomData(copy);
    }

    public CompoundTag copyTag() {
        return tag.copy();
    }

    public boolean contains(String key) {
        return tag.contains(key);
    }

    public boolean isEmpty() {
        return tag.isEmpty();
    }

    public int size() {
        return tag.size();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof CustomData other && tag.equals(other.tag));
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return tag.toString();
    }
}
