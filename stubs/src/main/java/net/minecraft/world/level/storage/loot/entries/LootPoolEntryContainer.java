// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * An entry of a loot pool. JSON: {"type": "ns:type", "conditions": [...], ...fields}; the types known
 * here are minecraft:item {name} and minecraft:alternatives {children}.
 */
public interface LootPoolEntryContainer {
    Codec<LootPoolEntryContainer> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<LootPoolEntryContainer, T>> decode(DynamicOps<T> ops, T input) {
            Optional<MapLike<T>> map = ops.getMap(input).result();
            if (map.isEmpty()) return DataResult.error(() -> "Loot entry is not an object: " + input);
            T type = map.get().get("type");
            Optional<String> name = type == null ? Optional.empty() : ops.getStringValue(type).result();
            if (name.isEmpty()) return DataResult.error(() -> "Loot entry without \"type\"");
            String id = name.get().contains(":") ? name.get() : "minecraft:" + name.get();
            // Only item and alternatives decode here. Other entry types Minecraft has, such as
            // empty, tag, group, sequence and loot_table, end in this error.
            MapCodec<? extends LootPoolEntryContainer> codec = Types.BY_NAME.get(id);
            if (codec == null) return DataResult.error(() -> "Unknown loot entry type " + id);
            return codec.decode(ops, map.get()).map(e -> Pair.of((LootPoolEntryContainer) e, input));
        }

        @Override
        public <T> DataResult<T> encode(LootPoolEntryContainer value, DynamicOps<T> ops, T prefix) {
            for (Map.Entry<String, MapCodec<? extends LootPoolEntryContainer>> e : Types.BY_NAME.entrySet()) {
                DataResult<T> r = encodeWith(e.getKey(), e.getValue(), value, ops, prefix);
                if (r != null) return r;
            }
            return DataResult.error(() -> "Cannot encode loot entry " + value);
        }

        @SuppressWarnings("unchecked")
        private <E extends LootPoolEntryContainer, T> DataResult<T> encodeWith(String name, MapCodec<E> codec,
                LootPoolEntryContainer value, DynamicOps<T> ops, T prefix) {
            if (Types.CLASSES.get(name) != value.getClass()) return null;
            return codec.encode((E) value, ops, ops.mapBuilder()).add("type", ops.createString(name)).build(prefix);
        }
    };

    List<LootItemCondition> conditions();

    /** If the entry's conditions pass, hands what it can yield to choices; says whether they passed. */
    boolean expand(LootContext context, Consumer<LootItem> choices);

    default boolean canRun(LootContext context) {
        for (LootItemCondition c : conditions()) {
            if (!c.test(context)) return false;
        }
        return true;
    }

    /** The entry types this stand-in decodes. */
    final class Types {
        static final Map<String, MapCodec<? extends LootPoolEntryContainer>> BY_NAME = new LinkedHashMap<>();
        static final Map<String, Class<?>> CLASSES = new LinkedHashMap<>();

        static {
            BY_NAME.put("minecraft:item", LootItem.CODEC);
            CLASSES.put("minecraft:item", LootItem.class);
            BY_NAME.put("minecraft:alternatives", AlternativesEntry.CODEC);
            CLASSES.put("minecraft:alternatives", AlternativesEntry.class);
        }

        private Types() {
        }
    }
}
