/*
 * A motor port block that holds two fluid tanks of 16000 mB each, one accepting only gasoline or
 * diesel and the other only coolant. Each change to a tank's contents marks the entity for saving
 * and, on the server, sends a block update. Clients apply that update through handleUpdateTag or
 * onDataPacket, which both reach loadAdditional, and that keeps the goggles fuel and coolant bars
 * current.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Port de entrada de combustible y refrigerante.
 */
public class MotorEntradaCombustibleBlockEntity extends BlockEntity implements IGafasInfoProvider {

    /**
     * Each tank has this capacity, and it is also the maximum of both goggles bars.
     */
    public static final int TANQUE_MAX = 16000;

    public final FluidTank tanqueCombustible = new FluidTank(TANQUE_MAX) {
        @Override public boolean isFluidValid(FluidStack stack) {
            // Validity compares only the fluid type, so any amount of gasoline or diesel passes,
            // up to the tank's capacity.
            return stack.getFluid() == IndtustrialbuildModFluids.GASOLINA.get()
                || stack.getFluid() == IndtustrialbuildModFluids.DIESEL.get();
        }
        // setChanged marks the entity for saving, and sendBlockUpdated with flag 3 makes the
        // server resend the update packet to clients.
        @Override protected void onContentsChanged() {
            MotorEntradaCombustibleBlockEntity.this.setChanged();
            // The update is skipped while there is no level yet and on the client side, where it
            // would have nothing to send.
            if (level != null && !level.isClientSide())
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    };

    public final FluidTank tanqueRefrigerante = new FluidTank(TANQUE_MAX) {
        @Override public boolean isFluidValid(FluidStack stack) {
            return stack.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get();
        }
        @Override protected void onContentsChanged() {
            MotorEntradaCombustibleBlockEntity.this.setChanged();
            if (level != null && !level.isClientSide())
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    };

    public MotorEntradaCombustibleBlockEntity(BlockPos position, BlockState state) {
        super(IndtustrialbuildModBlockEntities.MOTOR_ENTRADA_COMBUSTIBLE.get(), position, state);
    }

    /**
     * Returns a fresh handler with zero slots on each call, so this port has no item inventory.
     */
    public IItemHandler getItemHandler() { return new ItemStackHandler(0); }

    @Override public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // getCompound yields an empty compound when the key is absent, so that tank loads with no
        // fluid.
        tanqueCombustible.readFromNBT(lookupProvider, compound.getCompound("TCombustible"));
        tanqueRefrigerante.readFromNBT(lookupProvider, compound.getCompound("TRefrigerante"));
    }

    @Override public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        // These keys must match those read in loadAdditional, since the client sync tag is also
        // built here.
        compound.put("TCombustible",  tanqueCombustible.writeToNBT(lookupProvider, new CompoundTag()));
        compound.put("TRefrigerante", tanqueRefrigerante.writeToNBT(lookupProvider, new CompoundTag()));
    }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        this.saveAdditional(tag, provider);
        return tag;
    }
    @Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) { this.loadAdditional(tag, provider); }
    @Override public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        CompoundTag tag = packet.getTag();
        if (tag != null) this.handleUpdateTag(tag, registries);
    }

    @Override
    public String getGafasHeader() { return "MOTOR - ENTRADA COMBUSTIBLE"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // The bars show the raw stored amounts against TANQUE_MAX, for example 8000 mB at half.
        rows.add(GafasRow.bar("COMBUSTIBLE", tanqueCombustible.getFluidAmount(), TANQUE_MAX, "mB", 0xFFFF8833));
        rows.add(GafasRow.bar("REFRIGERANTE", tanqueRefrigerante.getFluidAmount(), TANQUE_MAX, "mB", 0xFF33CCFF));
    }
}
