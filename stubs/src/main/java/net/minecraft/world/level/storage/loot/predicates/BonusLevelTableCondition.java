// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Passes with the chance listed for the tool's level of an enchantment, the last one for higher
 * levels (minecraft:table_bonus {"enchantment": "ns:id", "chances": [...]}).
 */
public record BonusLevelTableCondition(ResourceLocation enchantment, List<Float> chances) implements LootItemCondition {
    public static final MapCodec<BonusLevelTableCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ResourceLocation.CODEC.fieldOf("enchantment").forGetter(BonusLevelTableCondition::enchantment),
            Codec.FLOAT.listOf().fieldOf("chances").forGetter(BonusLevelTableCondition::chances)
    ).apply(i, BonusLevelTableCondition::new));

    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        int level = tool == null ? 0 : tool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
        return context.getRandom().nextFloat() < chances.get(Math.min(level, chances.size() - 1));
    }
}
