// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** Records the chunk render layer chosen for blocks and fluids (solid when none was set). */
public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> BLOCKS = new ConcurrentHashMap<>();
    private static final Map<Fluid, RenderType> FLUIDS = new ConcurrentHashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        BLOCKS.put(block, type);
    }

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        FLUIDS.put(fluid, type);
    }

    public static RenderType getChunkRenderType(BlockState state) {
        return BLOCKS.getOrDefault(state.getBlock(), RenderType.solid());
    }
}
