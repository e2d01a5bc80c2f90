/*
 * Holds up to 16,000 mB of the mod's cooled refrigerant in a FluidTank for a cooling-tower outlet,
 * together with a nine-slot item list that accepts nothing and exposes no face slots. Tank changes
 * mark the entity dirty and, on the server, trigger a block update so clients receive a fresh sync
 * tag. That tag holds only the amount, and the client rebuilds the tank as refrigerant from it.
 * Items and tank are persisted under separate keys, and addGafasInfo reports the fill level as one
 * bar row.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class TorreEnfriamientoSalidaRefrigeranteBlockEntity extends RandomizableContainerBlockEntity
        implements WorldlyContainer, IGafasInfoProvider {

    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

    public static final int TANQUE_MAX = 16_000;

    /**
     * Fills are checked through isFluidValid against the registered refrigerant fluid, so hot
     * refrigerant, water or anything else is refused.
     */
    public final FluidTank tanque = new FluidTank(TANQUE_MAX) {
        @Override
        public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get();
        }

        @Override
        protected void onContentsChanged() {
            setChanged();

            // The update is broadcast only from the server, and only once the entity has a level.
            if (level != null && !level.isClientSide()) {
                BlockState bs = getBlockState();

                level.sendBlockUpdated(
                        worldPosition,
                        bs,
                        bs,
                        3
                );
            }
        }
    };

    public TorreEnfriamientoSalidaRefrigeranteBlockEntity(
            BlockPos position,
            BlockState state
    ) {
        super(
                IndtustrialbuildModBlockEntities
                        .TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE
                        .get(),
                position,
                state
        );
    }

    /**
     * Creates a new wrapper per call over this container, so item handlers always see the current
     * stacks and the refusal rules below.
     */
    public IItemHandler getItemHandler() {
        return new InvWrapper(this);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);

        // If no loot table is pending, the stacks are cleared to nine empty slots first, so a slot
        // the tag omits loads as empty rather than keeping its earlier stack.
        if (!tryLoadLootTable(tag)) {
            stacks = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        }

        ContainerHelper.loadAllItems(tag, stacks, reg);

        // A missing "Tanque" key yields an empty compound, which loads as an empty tank.
        tanque.readFromNBT(
                reg,
                tag.getCompound("Tanque")
        );
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);

        // Items are saved only when no loot table is pending; the tank is saved in every case.
        if (!trySaveLootTable(tag)) {
            ContainerHelper.saveAllItems(tag, stacks, reg);
        }

        tag.put(
                "Tanque",
                tanque.writeToNBT(reg, new CompoundTag())
        );
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        CompoundTag tag = new CompoundTag();

        // Only the amount travels, under "Amt"; the fluid type is fixed by leerSync, so 2,500 mB
        // is sent as Amt=2500.
        tag.putInt(
                "Amt",
                tanque.getFluidAmount()
        );

        return tag;
    }

    @Override
    public void onDataPacket(
            Connection conexion,
            ClientboundBlockEntityDataPacket pkt,
            HolderLookup.Provider reg
    ) {
        if (pkt.getTag() != null) {
            leerSync(pkt.getTag(), reg);
        }
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
        leerSync(tag, reg);
    }

    /**
     * Reconstructs the client tank from the amount: Amt=2500 yields 2,500 mB of refrigerant, and
     * 0, a negative value or an absent key (getInt returns 0) sets FluidStack.EMPTY.
     */
    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        if (tag != null) {
            int cantidad = tag.getInt("Amt");

            tanque.setFluid(
                    cantidad > 0
                            ? new FluidStack(
                            IndtustrialbuildModFluids.REFRIGERANTE.get(),
                            cantidad
                    )
                            : FluidStack.EMPTY
            );
        }
    }

    @Override
    public int getContainerSize() {
        return stacks.size();
    }

    @Override
    public boolean isEmpty() {
        // Stops at the first occupied slot; the result is true only if every stack is empty.
        for (ItemStack s : stacks) {
            if (!s.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Component getDefaultName() {
        return Component.literal("torre_salida_refrigerante");
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv) {
        return ChestMenu.threeRows(id, inv);
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Torre Salida Refrigerante");
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return stacks;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> s) {
        stacks = s;
    }

    /**
     * No slot accepts placement, and with no face slots and both face checks false, nothing moves
     * in or out through any side.
     */
    @Override
    public boolean canPlaceItem(int i, ItemStack s) {
        return false;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        return new int[0];
    }

    @Override
    public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) {
        return false;
    }

    @Override
    public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) {
        return false;
    }

    @Override
    public String getGafasHeader() {
        return "TORRE - SALIDA REFRIGERANTE";
    }

    /**
     * Reports one bar against TANQUE_MAX; a full tank shows 16000 of 16000 mB.
     */
    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        rows.add(
                GafasRow.bar(
                        "REFRIGERANTE",
                        tanque.getFluidAmount(),
                        TANQUE_MAX,
                        "mB",
                        0xFF33CCFF
                )
        );
    }
}
