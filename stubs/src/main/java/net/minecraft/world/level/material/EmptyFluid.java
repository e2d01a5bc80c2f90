// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidType;

/** No fluid. */
public class EmptyFluid extends Fluid {
    /**
     * NeoForge's empty fluid returns its registered empty type, which also zeroes density and
     * temperature and turns off swimming and drowning; this stub builds its own unregistered type
     * that sets only the description id.
     */
    private static final FluidType TYPE = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air"));

    @Override
    public Item getBucket() {
        return Items.AIR;
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 0;
    }

    @Override
    protected float getExplosionResistance() {
        return 0.0F;
    }

    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    public boolean isSource(FluidState state) {
        return false;
    }

    @Override
    public int getAmount(FluidState state) {
        return 0;
    }

    @Override
    protected boolean isEmpty() {
        return true;
    }

    @Override
    public FluidType getFluidType() {
        return TYPE;
    }
}
