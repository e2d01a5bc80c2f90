// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** A loot roll in progress: its parameters, random source and (NeoForge) the queried loot table id. */
public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private ResourceLocation queriedLootTableId;

    LootContext(LootParams params, RandomSource random, @Nullable ResourceLocation queriedLootTableId) {
        this.params = params;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return params.getParamOrNull(param);
    }

    public RandomSource getRandom() {
        return random;
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public void setQueriedLootTableId(ResourceLocation id) {
        if (queriedLootTableId == null) queriedLootTableId = id;
    }

    /** The id of the loot table being rolled (for a block: ns:blocks/path), or minecraft:empty. */
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId == null ? ResourceLocation.withDefaultNamespace("empty") : queriedLootTableId;
    }

    public static class Builder {
        private final LootParams params;
        @Nullable
        private ResourceLocation queriedLootTableId;

        public Builder(LootParams params) {
            this.params = params;
        }

        public Builder withQueriedLootTableId(ResourceLocation id) {
            this.queriedLootTableId = id;
            return this;
        }

        public ServerLevel getLevel() {
            return params.getLevel();
        }

        /**
         * This stub ignores randomSequence and always takes the level's random, while Minecraft
         * draws from the level's named random sequence when one is given.
         */
        public LootContext create(Optional<ResourceLocation> randomSequence) {
            RandomSource r = params.getLevel().getRandom();
            return new LootContext(params, r, queriedLootTableId);
        }
    }
}
