// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A fluid with a source form and a flowing form (levels 1..8, falling flag). */
public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;

    protected FlowingFluid() {
        registerDefaultState(defaultFluidState().setValue(FALLING, false));
    }

    @Override
    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
        builder.add(FALLING);
    }

    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    public FluidState getFlowing(int level, boolean falling) {
        return getFlowing().defaultFluidState().setValue(LEVEL, level).setValue(FALLING, falling);
    }

    public FluidState getSource(boolean falling) {
        return getSource().defaultFluidState().setValue(FALLING, falling);
    }

    /**
     * Fixed at 4 for every fluid and level in this stub, while Minecraft's lava uses 2 outside
     * ultra-warm dimensions.
     */
    protected int getSlopeFindDistance(LevelReader level) {
        return 4;
    }

    /**
     * Fixed at 1 in this stub, while Minecraft's lava drops off by 2 outside ultra-warm
     * dimensions.
     */
    protected int getDropOff(LevelReader level) {
        return 1;
    }

    /** Block LEVEL value for a fluid state: 0 source, 8 falling, else 8 - amount. */
    protected static int getLegacyLevel(FluidState state) {
        if (state.isSource()) return 0;
        return 8 - Math.min(state.getAmount(), 8) + (state.getValue(FALLING) ? 8 : 0);
    }
}
