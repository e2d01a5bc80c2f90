// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Passes unless the roll is of an explosion with drop decay, then with chance 1/radius (minecraft:survives_explosion). */
public record ExplosionCondition() implements LootItemCondition {
    public static final MapCodec<ExplosionCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.point(new ExplosionCondition()));

    @Override
    public boolean test(LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        return radius == null || context.getRandom().nextFloat() <= 1.0F / radius;
    }
}
