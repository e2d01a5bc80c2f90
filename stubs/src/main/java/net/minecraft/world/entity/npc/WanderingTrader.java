// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A trader that leaves (is discarded) when its despawn delay runs out. */
public class WanderingTrader extends AbstractVillager {
    private int despawnDelay;
    @Nullable
    private BlockPos wanderTarget;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
    }

    /** The stand-in has no vanilla trade tables; subclasses add their own offers. */
    @Override
    protected void updateTrades() {
    }

    public void setDespawnDelay(int delay) {
        this.despawnDelay = delay;
    }

    public void setWanderTarget(@Nullable BlockPos target) {
        this.wanderTarget = target;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide() && despawnDelay > 0 && !isTrading() && --despawnDelay == 0) {
            discard();
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("DespawnDelay", despawnDelay);
        if (wanderTarget != null) tag.putLong("WanderTarget", wanderTarget.asLong());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("DespawnDelay")) despawnDelay = tag.getInt("DespawnDelay");
        if (tag.contains("WanderTarget")) wanderTarget = BlockPos.of(tag.getLong("WanderTarget"));
    }
}
