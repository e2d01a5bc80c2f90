// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.common.loot;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * A global loot modifier: changes the items of every loot roll it applies to. JSON:
 * {"type": "ns:serializer", "conditions": [...], ...}; the type names a MapCodec registered in
 * GLOBAL_LOOT_MODIFIER_SERIALIZERS.
 */
public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = LootItemCondition.DIRECT_CODEC.listOf()
            .xmap(list -> list.toArray(new LootItemCondition[0]), Arrays::asList);

    Codec<IGlobalLootModifier> DIRECT_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<IGlobalLootModifier, T>> decode(DynamicOps<T> ops, T input) {
            Optional<MapLike<T>> map = ops.getMap(input).result();
            if (map.isEmpty()) return DataResult.error(() -> "Loot modifier is not an object: " + input);
            T type = map.get().get("type");
            Optional<ResourceLocation> id = type == null ? Optional.empty()
                    : ops.getStringValue(type).result().map(ResourceLocation::tryParse);
            if (id.isEmpty()) return DataResult.error(() -> "Loot modifier without a valid \"type\"");
            MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(id.get());
            if (codec == null) return DataResult.error(() -> "Unknown loot modifier type " + id.get());
            return codec.decode(ops, map.get()).map(m -> Pair.of((IGlobalLootModifier) m, input));
        }

        @Override
        public <T> DataResult<T> encode(IGlobalLootModifier value, DynamicOps<T> ops, T prefix) {
            return encodeWith(value.codec(), value, ops, prefix);
        }

        @SuppressWarnings("unchecked")
        private <M extends IGlobalLootModifier, T> DataResult<T> encodeWith(MapCodec<M> codec, IGlobalLootModifier value,
                DynamicOps<T> ops, T prefix) {
            ResourceLocation id = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(codec);
            if (id == null) return DataResult.error(() -> "Unregistered loot modifier codec " + codec);
            return codec.encode((M) value, ops, ops.mapBuilder()).add("type", ops.createString(id.toString())).build(prefix);
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    MapCodec<? extends IGlobalLootModifier> codec();
}
