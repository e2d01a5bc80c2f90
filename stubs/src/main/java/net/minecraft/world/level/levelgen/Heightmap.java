// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

/** Column heights; Level.getHeight(type, x, z) scans the column with the type's predicate. */
public class Heightmap {
    /** Which blocks count as the surface. */
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.isAir()),
        OCEAN_FLOOR_WG(Types::blocksMotion),
        MOTION_BLOCKING(s -> blocksMotion(s) || !s.getFluidState().isEmpty());

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> isOpaque() {
            return isOpaque;
        }

        private static boolean blocksMotion(BlockState s) {
            return s.isSolid();
        }
    }
}
