// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Passes when the broken state is of the block and has each property at the value given by name
 * (minecraft:block_state_property {"block": "ns:id", "properties": {"name": "value"}}).
 */
public record LootItemBlockStatePropertyCondition(ResourceLocation block, Map<String, String> properties) implements LootItemCondition {
    /**
     * Here properties is required and each value must be a plain string; in Minecraft the field is
     * optional and a value may also be a min/max range.
     */
    public static final MapCodec<LootItemBlockStatePropertyCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ResourceLocation.CODEC.fieldOf("block").forGetter(LootItemBlockStatePropertyCondition::block),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).fieldOf("properties").forGetter(LootItemBlockStatePropertyCondition::properties)
    ).apply(i, LootItemBlockStatePropertyCondition::new));

    @Override
    public boolean test(LootContext context) {
        BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);
        if (state == null || !block.equals(BuiltInRegistries.BLOCK.getKey(state.getBlock()))) return false;
        for (Map.Entry<String, String> e : properties.entrySet()) {
            Property<?> property = state.getProperties().stream().filter(p -> p.getName().equals(e.getKey())).findFirst().orElse(null);
            if (property == null || !e.getValue().equals(valueName(state, property))) return false;
        }
        return true;
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.getName(state.getValue(property));
    }
}
