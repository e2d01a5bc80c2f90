// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.color.block;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The block tints registered through RegisterColorHandlersEvent.Block. */
public class BlockColors {
    private final Map<Block, BlockColor> colors = new IdentityHashMap<>();

    public synchronized void register(BlockColor blockColor, Block... blocks) {
        for (Block block : blocks) colors.put(block, blockColor);
    }

    /** The tint for the state, or -1 when its block has no colour handler. */
    public synchronized int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos,
            int tintIndex) {
        BlockColor color = colors.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, level, pos, tintIndex);
    }
}
