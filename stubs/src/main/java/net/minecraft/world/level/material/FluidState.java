// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.material;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.fluids.FluidType;

/** One canonical state of a fluid (source, or flowing with a level). */
public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Fluid getType() {
        return owner;
    }

    public int getAmount() {
        return owner.getAmount(this);
    }

    public boolean isSource() {
        return owner.isSource(this);
    }

    public boolean isEmpty() {
        return owner.isEmpty();
    }

    public float getOwnHeight() {
        return owner.getOwnHeight(this);
    }

    public BlockState createLegacyBlock() {
        return owner.createLegacyBlock(this);
    }

    public boolean is(TagKey<Fluid> tag) {
        return owner.is(tag);
    }

    public void tick(Level level, BlockPos pos) {
        owner.tick(level, pos, this);
    }

    public float getExplosionResistance() {
        return owner.getExplosionResistance();
    }

    /** NeoForge: the FluidType of this state's fluid. */
    public FluidType getFluidType() {
        return owner.getFluidType();
    }
}
