// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * What a recipe slot accepts: a list of values, each an item or an item tag. JSON forms:
 * {"item": "ns:id"}, {"tag": "ns:tag"} or an array of those. Tags are resolved when asked.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());

    /** Accepts [] as EMPTY. */
    public static final Codec<Ingredient> CODEC = new IngredientCodec(true);
    /** Refuses an empty ingredient. */
    public static final Codec<Ingredient> CODEC_NONEMPTY = new IngredientCodec(false);

    /** Sends the concrete item stacks (tags resolved) and rebuilds an item-list ingredient. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public Ingredient decode(RegistryFriendlyByteBuf buf) {
            int n = buf.readVarInt();
            List<Value> values = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                values.add(new ItemValue(ItemStack.STREAM_CODEC.decode(buf)));
            }
            return values.isEmpty() ? EMPTY : new Ingredient(values);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, Ingredient ingredient) {
            ItemStack[] items = ingredient.getItems();
            buf.writeVarInt(items.length);
            for (ItemStack s : items) {
                ItemStack.STREAM_CODEC.encode(buf, s);
            }
        }
    };

    private final List<Value> values;

    private Ingredient(List<Value> values) {
        this.values = List.copyOf(values);
    }

    public static Ingredient of() {
        return EMPTY;
    }

    public static Ingredient of(ItemLike... items) {
        return of(Arrays.stream(items).map(ItemStack::new));
    }

    public static Ingredient of(ItemStack... stacks) {
        return of(Arrays.stream(stacks));
    }

    public static Ingredient of(Stream<ItemStack> stacks) {
        List<Value> values = new ArrayList<>();
        stacks.filter(s -> !s.isEmpty()).forEach(s -> values.add(new ItemValue(s)));
        return values.isEmpty() ? EMPTY : new Ingredient(values);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(new TagValue(tag)));
    }

    /** Every stack this ingredient accepts (tags resolved against the item registry now). */
    public ItemStack[] getItems() {
        // Drops repeats by item and keeps the first stack, whereas Minecraft's getItems drops only
        // identical stack objects, so an item listed twice, directly or through a tag, appears
        // twice there but once here.
        Set<Item> seen = new LinkedHashSet<>();
        List<ItemStack> out = new ArrayList<>();
        for (Value v : values) {
            for (ItemStack s : v.getItems()) {
                if (seen.add(s.getItem())) out.add(s);
            }
        }
        return out.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        for (Value v : values) {
            if (v.test(stack)) return true;
        }
        return false;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Ingredient other && values.equals(other.values));
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Ingredient" + values;
    }

    /** One accepted entry of an ingredient. */
    public interface Value {
        List<ItemStack> getItems();

        boolean test(ItemStack stack);
    }

    public record ItemValue(ItemStack item) implements Value {
        @Override
        public List<ItemStack> getItems() {
            return List.of(item);
        }

        @Override
        public boolean test(ItemStack stack) {
            return stack.getItem() == item.getItem();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ItemValue other && other.item.getItem() == item.getItem() && other.item.getCount() == item.getCount();
        }

        @Override
        public int hashCode() {
            return item.getItem().hashCode();
        }
    }

    public record TagValue(TagKey<Item> tag) implements Value {
        @Override
        public List<ItemStack> getItems() {
            // An empty or unknown tag gives an empty list here, whereas Minecraft gives one
            // barrier stack named after the tag; sent through CONTENTS_STREAM_CODEC, such an
            // ingredient then arrives as EMPTY, which accepts only empty stacks.
            List<ItemStack> out = new ArrayList<>();
            for (Item item : BuiltInRegistries.ITEM) {
                if (item != Items.AIR && new ItemStack(item).is(tag)) out.add(new ItemStack(item));
            }
            return out;
        }

        @Override
        public boolean test(ItemStack stack) {
            return !stack.isEmpty() && stack.is(tag);
        }
    }

    /** Decodes {"item"}, {"tag"} or a list of them against DynamicOps; encodes back the same shapes. */
    private static final class IngredientCodec implements Codec<Ingredient> {
        private final boolean allowEmpty;

        IngredientCodec(boolean allowEmpty) {
            this.allowEmpty = allowEmpty;
        }

        @Override
        public <T> DataResult<Pair<Ingredient, T>> decode(DynamicOps<T> ops, T input) {
            Optional<Stream<T>> list = ops.getStream(input).result();
            List<Value> values = new ArrayList<>();
            if (list.isPresent()) {
                for (T element : list.get().toList()) {
                    DataResult<Value> v = decodeValue(ops, element);
                    if (v.result().isEmpty()) return DataResult.error(() -> v.error().map(e -> e.message()).orElse("Bad ingredient"));
                    values.add(v.result().get());
                }
            } else {
                DataResult<Value> v = decodeValue(ops, input);
                if (v.result().isEmpty()) return DataResult.error(() -> v.error().map(e -> e.message()).orElse("Bad ingredient"));
                values.add(v.result().get());
            }
            if (values.isEmpty()) {
                if (!allowEmpty) return DataResult.error(() -> "Item array cannot be empty, at least one item must be defined");
                return DataResult.success(Pair.of(EMPTY, input));
            }
            return DataResult.success(Pair.of(new Ingredient(values), input));
        }

        private static <T> DataResult<Value> decodeValue(DynamicOps<T> ops, T input) {
            Optional<MapLike<T>> map = ops.getMap(input).result();
            if (map.isEmpty()) return DataResult.error(() -> "Ingredient entry is not an object: " + input);
            T item = map.get().get("item");
            T tag = map.get().get("tag");
            if (item != null && tag != null) return DataResult.error(() -> "An ingredient entry is either a tag or an item, not both");
            if (item != null) {
                Optional<String> s = ops.getStringValue(item).result();
                ResourceLocation id = s.map(ResourceLocation::tryParse).orElse(null);
                if (id == null) return DataResult.error(() -> "Bad item id " + item);
                if (!BuiltInRegistries.ITEM.containsKey(id)) return DataResult.error(() -> "Unknown item " + id);
                Item it = BuiltInRegistries.ITEM.get(id);
                if (it == Items.AIR) return DataResult.error(() -> "Empty ingredient not allowed here");
                return DataResult.success(new ItemValue(new ItemStack(it)));
            }
            if (tag != null) {
                Optional<String> s = ops.getStringValue(tag).result();
                ResourceLocation id = s.map(ResourceLocation::tryParse).orElse(null);
                if (id == null) return DataResult.error(() -> "Bad tag id " + tag);
                return DataResult.success(new TagValue(TagKey.create(Registries.ITEM, id)));
            }
            return DataResult.error(() -> "An ingredient entry needs either a tag or an item");
        }

        @Override
        public <T> DataResult<T> encode(Ingredient ingredient, DynamicOps<T> ops, T prefix) {
            if (ingredient.isEmpty() && !allowEmpty) return DataResult.error(() -> "Empty ingredient not allowed here");
            List<T> encoded = new ArrayList<>();
            for (Value v : ingredient.values) {
                java.util.Map<T, T> m = new java.util.LinkedHashMap<>();
                if (v instanceof ItemValue iv) {
                    m.put(ops.createString("item"), ops.createString(BuiltInRegistries.ITEM.getKey(iv.item().getItem()).toString()));
                } else if (v instanceof TagValue tv) {
                    m.put(ops.createString("tag"), ops.createString(tv.tag().location().toString()));
                }
                encoded.add(ops.createMap(m));
            }
            T value = encoded.size() == 1 ? encoded.get(0) : ops.createList(encoded.stream());
            return ops.mergeToPrimitive(prefix, value);
        }
    }
}
