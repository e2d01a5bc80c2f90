// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/** Fluid handler of a single bucket: holds exactly one bucket of its fluid or nothing. */
public class FluidBucketWrapper implements IFluidHandlerItem {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    /**
     * A milk bucket always reads as empty here, while NeoForge reports its milk fluid once that
     * fluid is enabled.
     */
    public FluidStack getFluid() {
        if (container.getItem() instanceof BucketItem bucket) {
            Fluid content = bucket.content;
            if (content != null && content != Fluids.EMPTY) return new FluidStack(content, FluidType.BUCKET_VOLUME);
        }
        return FluidStack.EMPTY;
    }

    protected void setFluid(FluidStack fluidStack) {
        if (fluidStack.isEmpty()) {
            container = new ItemStack(Items.BUCKET);
        } else {
            ItemStack filled = new ItemStack(fluidStack.getFluid().getBucket());
            if (!filled.isEmpty()) container = filled;
        }
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return FluidType.BUCKET_VOLUME;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return true;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // NeoForge refuses any fill into a milk bucket, but this check lets one through, because a
        // milk bucket reads as empty here.
        if (container.getCount() != 1 || resource.getAmount() < FluidType.BUCKET_VOLUME || !getFluid().isEmpty())
            return 0;
        if (new ItemStack(resource.getFluid().getBucket()).isEmpty()) return 0;
        if (action.execute()) setFluid(resource);
        return FluidType.BUCKET_VOLUME;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (container.getCount() != 1 || resource.getAmount() < FluidType.BUCKET_VOLUME) return FluidStack.EMPTY;
        FluidStack held = getFluid();
        if (!held.isEmpty() && FluidStack.isSameFluidSameComponents(held, resource)) {
            if (action.execute()) setFluid(FluidStack.EMPTY);
            return held;
        }
        return FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (container.getCount() != 1 || maxDrain < FluidType.BUCKET_VOLUME) return FluidStack.EMPTY;
        FluidStack held = getFluid();
        if (!held.isEmpty()) {
            if (action.execute()) setFluid(FluidStack.EMPTY);
            return held;
        }
        return FluidStack.EMPTY;
    }
}
