// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.fluids;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * An amount (mB) of a fluid. This stand-in carries no data components (the mod sets none), so
 * "same components" means "same fluid". Saved as {id:"ns:path", amount:int}.
 */
public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0, true);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this(fluid, amount, false);
    }

    private FluidStack(Fluid fluid, int amount, boolean empty) {
        if (!empty && fluid == null) throw new NullPointerException("fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid == null || amount <= 0 ? Fluids.EMPTY : fluid;
    }

    public boolean isEmpty() {
        return this == EMPTY || fluid == null || amount <= 0 || fluid == Fluids.EMPTY;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(int amount) {
        if (this == EMPTY) throw new IllegalStateException("Can't modify the empty stack.");
        this.amount = amount;
    }

    public void grow(int amount) {
        setAmount(this.amount + amount);
    }

    public void shrink(int amount) {
        setAmount(this.amount - amount);
    }

    public FluidStack copy() {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public FluidStack copyWithAmount(int amount) {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public static boolean isSameFluid(FluidStack first, FluidStack second) {
        return first.getFluid() == second.getFluid();
    }

    public static boolean isSameFluidSameComponents(FluidStack first, FluidStack second) {
        return isSameFluid(first, second);
    }

    /** Writes id and amount into prefix (a CompoundTag) and returns it. */
    public Tag save(HolderLookup.Provider lookupProvider, Tag prefix) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty FluidStack");
        // Here prefix is cast to CompoundTag and filled in place with only id and amount, so a
        // prefix of any other tag type throws ClassCastException; NeoForge encodes the stack
        // through its codec, which also writes data components.
        CompoundTag tag = (CompoundTag) prefix;
        tag.putString("id", BuiltInRegistries.FLUID.getKey(fluid).toString());
        tag.putInt("amount", amount);
        return tag;
    }

    /** Reads a stack written by save; EMPTY when the tag holds no (known) fluid. */
    public static FluidStack parseOptional(HolderLookup.Provider lookupProvider, CompoundTag tag) {
        if (!tag.contains("id", Tag.TAG_STRING)) return EMPTY;
        ResourceLocation id = ResourceLocation.tryParse(tag.getString("id"));
        if (id == null) return EMPTY;
        Fluid f = BuiltInRegistries.FLUID.get(id);
        int amount = tag.getInt("amount");
        if (f == null || f == Fluids.EMPTY || amount <= 0) return EMPTY;
        return new FluidStack(f, amount);
    }

    @Override
    public String toString() {
        return getAmount() + " " + BuiltInRegistries.FLUID.getKey(getFluid());
    }
}
