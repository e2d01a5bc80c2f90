// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;

/** Passes with the given probability (minecraft:random_chance). */
public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
    /**
     * Chance must be a plain number here; Minecraft also takes number providers.
     */
    public static final MapCodec<LootItemRandomChanceCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.FLOAT.fieldOf("chance").forGetter(LootItemRandomChanceCondition::chance)
    ).apply(i, LootItemRandomChanceCondition::new));

    @Override
    public boolean test(LootContext context) {
        return context.getRandom().nextFloat() < chance;
    }
}
