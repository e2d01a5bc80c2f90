// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

/**
 * A test on a loot roll. JSON: {"condition": "ns:type", ...fields}. The types known here are
 * minecraft:random_chance {chance}, survives_explosion, match_tool, table_bonus, block_state_property
 * and neoforge:loot_table_id {loot_table_id}.
 */
public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<LootItemCondition, T>> decode(DynamicOps<T> ops, T input) {
            Optional<MapLike<T>> map = ops.getMap(input).result();
            if (map.isEmpty()) return DataResult.error(() -> "Loot condition is not an object: " + input);
            T type = map.get().get("condition");
            Optional<String> name = type == null ? Optional.empty() : ops.getStringValue(type).result();
            if (name.isEmpty()) return DataResult.error(() -> "Loot condition without \"condition\" type");
            String id = name.get().contains(":") ? name.get() : "minecraft:" + name.get();
            // Only the six types listed in Types decode. Other conditions Minecraft has, such as
            // inverted, any_of, all_of, entity_properties or killed_by_player, end in this error.
            MapCodec<? extends LootItemCondition> codec = Types.BY_NAME.get(id);
            if (codec == null) return DataResult.error(() -> "Unknown loot condition type " + id);
            return codec.decode(ops, map.get()).map(c -> Pair.of((LootItemCondition) c, input));
        }

        @Override
        public <T> DataResult<T> encode(LootItemCondition value, DynamicOps<T> ops, T prefix) {
            for (Map.Entry<String, MapCodec<? extends LootItemCondition>> e : Types.BY_NAME.entrySet()) {
                DataResult<T> r = encodeWith(e.getKey(), e.getValue(), value, ops, prefix);
                if (r != null) return r;
            }
            return DataResult.error(() -> "Cannot encode loot condition " + value);
        }

        @SuppressWarnings("unchecked")
        private <C extends LootItemCondition, T> DataResult<T> encodeWith(String name, MapCodec<C> codec, LootItemCondition value,
                DynamicOps<T> ops, T prefix) {
            if (Types.CLASSES.get(name) != value.getClass()) return null;
            return codec.encode((C) value, ops, ops.mapBuilder()).add("condition", ops.createString(name)).build(prefix);
        }
    };

    /** The condition types this stand-in decodes. */
    final class Types {
        static final Map<String, MapCodec<? extends LootItemCondition>> BY_NAME = new LinkedHashMap<>();
        static final Map<String, Class<?>> CLASSES = new LinkedHashMap<>();

        static {
            BY_NAME.put("minecraft:random_chance", LootItemRandomChanceCondition.CODEC);
            CLASSES.put("minecraft:random_chance", LootItemRandomChanceCondition.class);
            BY_NAME.put("minecraft:survives_explosion", ExplosionCondition.CODEC);
            CLASSES.put("minecraft:survives_explosion", ExplosionCondition.class);
            BY_NAME.put("minecraft:match_tool", MatchTool.CODEC);
            CLASSES.put("minecraft:match_tool", MatchTool.class);
            BY_NAME.put("minecraft:table_bonus", BonusLevelTableCondition.CODEC);
            CLASSES.put("minecraft:table_bonus", BonusLevelTableCondition.class);
            BY_NAME.put("minecraft:block_state_property", LootItemBlockStatePropertyCondition.CODEC);
            CLASSES.put("minecraft:block_state_property", LootItemBlockStatePropertyCondition.class);
            BY_NAME.put("neoforge:loot_table_id", LootTableIdCondition.CODEC);
            CLASSES.put("neoforge:loot_table_id", LootTableIdCondition.class);
        }

        private Types() {
        }
    }
}
