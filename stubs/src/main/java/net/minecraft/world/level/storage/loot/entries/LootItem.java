// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** An entry that yields one of an item (minecraft:item {"name": "ns:item"}). */
public record LootItem(Item item, List<LootItemCondition> conditions) implements LootPoolEntryContainer {
    private static final Codec<Item> ITEM = ResourceLocation.CODEC.comapFlatMap(
            id -> BuiltInRegistries.ITEM.containsKey(id) ? DataResult.success(BuiltInRegistries.ITEM.get(id))
                    : DataResult.error(() -> "Unknown item " + id),
            BuiltInRegistries.ITEM::getKey);
    public static final MapCodec<LootItem> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ITEM.fieldOf("name").forGetter(LootItem::item),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(LootItem::conditions)
    ).apply(i, LootItem::new));

    @Override
    public boolean expand(LootContext context, Consumer<LootItem> choices) {
        if (!canRun(context)) return false;
        choices.accept(this);
        return true;
    }

    /**
     * Always one item. Weight, quality and functions keys are not read, unlike Minecraft, which
     * weights the pick and applies functions such as set_count.
     */
    public ItemStack createItemStack() {
        return new ItemStack(item);
    }
}
