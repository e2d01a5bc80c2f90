// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * One pool of a loot table: {"rolls": n, "entries": [...], "conditions": [...]}. When its conditions
 * pass it rolls n times; each roll picks one of the entries that yield something (all of weight 1).
 */
public record LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, float rolls) {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(i -> i.group(
            LootPoolEntryContainer.CODEC.listOf().fieldOf("entries").forGetter(LootPool::entries),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(LootPool::conditions),
            Codec.FLOAT.fieldOf("rolls").forGetter(LootPool::rolls)
    ).apply(i, LootPool::new));

    public void addRandomItems(Consumer<ItemStack> out, LootContext context) {
        for (LootItemCondition c : conditions) {
            if (!c.test(context)) return;
        }
        for (int roll = 0; roll < (int) rolls; roll++) {
            List<LootItem> choices = new ArrayList<>();
            for (LootPoolEntryContainer entry : entries) entry.expand(context, choices::add);
            if (!choices.isEmpty()) out.accept(choices.get(context.getRandom().nextInt(choices.size())).createItemStack());
        }
    }
}
