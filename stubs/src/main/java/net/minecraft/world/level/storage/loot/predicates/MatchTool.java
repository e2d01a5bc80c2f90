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
 * Passes when the tool matches (minecraft:match_tool). The predicate known here is by enchantments:
 * {"predicate": {"predicates": {"minecraft:enchantments": [{"enchantments": "ns:id", "levels": {"min": n}}]}}}.
 */
public record MatchTool(List<EnchantmentLevel> enchantments) implements LootItemCondition {
    /**
     * Only an enchantments sub-predicate with one id and a required min is read. Minecraft leaves
     * predicate optional and also reads items, count, other sub-predicates, enchantment lists or
     * tags, and max.
     */
    public static final MapCodec<MatchTool> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            EnchantmentLevel.CODEC.listOf().fieldOf("minecraft:enchantments").codec().fieldOf("predicates").codec()
                    .fieldOf("predicate").forGetter(MatchTool::enchantments)
    ).apply(i, MatchTool::new));

    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        if (tool == null) return false;
        ItemEnchantments onTool = tool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        for (EnchantmentLevel e : enchantments) {
            if (onTool.getLevel(e.enchantment()) < e.min()) return false;
        }
        return true;
    }

    /** At least min levels of one enchantment. */
    public record EnchantmentLevel(ResourceLocation enchantment, int min) {
        static final Codec<EnchantmentLevel> CODEC = RecordCodecBuilder.create(i -> i.group(
                ResourceLocation.CODEC.fieldOf("enchantments").forGetter(EnchantmentLevel::enchantment),
                Codec.INT.fieldOf("min").codec().fieldOf("levels").forGetter(EnchantmentLevel::min)
        ).apply(i, EnchantmentLevel::new));
    }
}
