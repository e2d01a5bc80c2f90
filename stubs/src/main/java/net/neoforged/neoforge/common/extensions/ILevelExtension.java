// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.common.extensions;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

/** NeoForge additions to Level (Level implements this): capability lookups. */
public interface ILevelExtension {
    private Level self() {
        return (Level) this;
    }

    /** Asks the providers registered for the block at pos (and for its block entity's type). */
    @Nullable
    default <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, @Nullable C context) {
        return cap.getCapability(self(), pos, null, null, context);
    }

    /** The same lookup with the state and block entity given, as while the block is being replaced. */
    @Nullable
    default <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, @Nullable BlockState state,
            @Nullable BlockEntity blockEntity, @Nullable C context) {
        return cap.getCapability(self(), pos, state, blockEntity, context);
    }

    /** Nothing is cached by the stand-in, so there is nothing to drop. */
    default void invalidateCapabilities(BlockPos pos) {
    }
}
