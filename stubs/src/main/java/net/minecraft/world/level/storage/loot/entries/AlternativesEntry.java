// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** The first of its children whose conditions pass (minecraft:alternatives {"children": [...]}). */
public record AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions)
        implements LootPoolEntryContainer {
    public static final MapCodec<AlternativesEntry> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            LootPoolEntryContainer.CODEC.listOf().fieldOf("children").forGetter(AlternativesEntry::children),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(AlternativesEntry::conditions)
    ).apply(i, AlternativesEntry::new));

    @Override
    public boolean expand(LootContext context, Consumer<LootItem> choices) {
        if (!canRun(context)) return false;
        for (LootPoolEntryContainer child : children) {
            if (child.expand(context, choices)) return true;
        }
        return false;
    }
}
