// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.LootModifierManager;

/**
 * A loot table, data/&lt;ns&gt;/loot_table/&lt;path&gt;.json: {"pools": [...]}. Rolling it rolls every
 * pool, then (NeoForge) the global loot modifiers run over the items with the table's id.
 */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    public static final Codec<LootTable> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter(t -> t.pools)
    ).apply(i, LootTable::new));

    private final List<LootPool> pools;
    private ResourceLocation lootTableId = ResourceLocation.withDefaultNamespace("empty");

    private LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    /** Set once when the table is loaded under its id. */
    public void setLootTableId(ResourceLocation id) {
        this.lootTableId = id;
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext.Builder(params).withQueriedLootTableId(lootTableId).create(Optional.empty());
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(items::add, context);
        return LootModifierManager.getInstance().modifyLoot(lootTableId, items, context);
    }
}
