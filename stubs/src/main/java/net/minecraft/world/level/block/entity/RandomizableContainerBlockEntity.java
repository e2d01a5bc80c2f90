// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A container that may name a loot table. No loot tables exist here, so the table id and seed are only
 * kept and saved back (a container with a table skips loading its items, as in the game).
 */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable
    private String lootTableId;
    private long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Reads "LootTable"/"LootTableSeed"; true when a table was named (items are then not loaded). */
    public boolean tryLoadLootTable(CompoundTag tag) {
        if (tag.contains("LootTable", 8)) {
            lootTableId = tag.getString("LootTable");
            lootTableSeed = tag.getLong("LootTableSeed");
            return true;
        }
        return false;
    }

    /** Writes the table id back; true when there is one (items are then not saved). */
    public boolean trySaveLootTable(CompoundTag tag) {
        if (lootTableId == null) return false;
        tag.putString("LootTable", lootTableId);
        if (lootTableSeed != 0L) tag.putLong("LootTableSeed", lootTableSeed);
        return true;
    }
}
