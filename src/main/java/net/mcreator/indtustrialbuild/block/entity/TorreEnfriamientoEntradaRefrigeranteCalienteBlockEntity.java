/*
 * Stores up to 16,000 mB of the mod's hot refrigerant in a FluidTank for a cooling-tower inlet,
 * beside a nine-slot item list that accepts no placement and offers no slots to any face. Every
 * tank change marks the entity dirty and, on the server only, sends a block update to clients. The
 * sync tag holds just the amount, and the client reconstructs the tank as hot refrigerant of that
 * size. Items and tank persist under separate keys, and addGafasInfo reports the level as one bar
 * row.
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

public class TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity extends RandomizableContainerBlockEntity
        implements WorldlyContainer, IGafasInfoProvider {

    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

    public static final int TANQUE_MAX = 16_000;

    /**
     * isFluidValid compares against the registered hot-refrigerant fluid resolved on each check,
     * so the tank rejects water, plain refrigerant and any other fluid.
     */
    public final FluidTank tanque = new FluidTank(TANQUE_MAX) {
        @Override
        public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get();
        }

        @Override
        protected void onContentsChanged() {
            setChanged();

            // A null level (entity not yet placed) or a client-side level skips the update; only
            // the server broadcasts it.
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

    public TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity(
            BlockPos position,
            BlockState state
    ) {
        super(
                IndtustrialbuildModBlockEntities
                        .TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE
                        .get(),
                position,
                state
        );
    }

    /**
     * Each call creates a new wrapper around this container, so item handlers always act on the
     * live stacks and the placement rules below.
     */
    public IItemHandler getItemHandler() {
        return new InvWrapper(this);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);

        // Without a pending loot table the list is reset to nine empty stacks before loading, so
        // slots missing from the tag come out empty instead of keeping earlier contents.
        if (!tryLoadLootTable(tag)) {
            stacks = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        }

        ContainerHelper.loadAllItems(tag, stacks, reg);
        // A save lacking "Tanque" gives an empty compound here, which reads as an empty tank.
        tanque.readFromNBT(reg, tag.getCompound("Tanque"));
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);

        // Items are written only when no loot table reference is pending; the tank is written
        // regardless.
        if (!trySaveLootTable(tag)) {
            ContainerHelper.saveAllItems(tag, stacks, reg);
        }

        tag.put("Tanque", tanque.writeToNBT(reg, new CompoundTag()));
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        // The tag carries the amount under "Amt" and nothing else, so the fluid type is implied by
        // this class; 4,000 mB is sent as Amt=4000.
        CompoundTag tag = new CompoundTag();
        tag.putInt("Amt", tanque.getFluidAmount());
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
     * Turns the synced amount back into tank contents: Amt=4000 gives 4,000 mB of hot refrigerant,
     * while 0, a negative number or an absent key (read as 0) empties the tank.
     */
    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        if (tag != null) {
            int cantidad = tag.getInt("Amt");

            tanque.setFluid(
                    cantidad > 0
                            ? new FluidStack(
                            IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(),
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
        // Returns false at the first non-empty stack, so it is true only when all nine slots are
        // empty.
        for (ItemStack s : stacks) {
            if (!s.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Component getDefaultName() {
        return Component.literal("torre_entrada_caliente");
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
        return Component.literal("Torre Entrada Refrigerante Caliente");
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
     * Every slot refuses placement, and with no face slots and both face checks false, automation
     * can neither insert nor extract through any side.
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
    public boolean canPlaceItemThroughFace(
            int i,
            ItemStack s,
            @Nullable Direction d
    ) {
        return false;
    }

    @Override
    public boolean canTakeItemThroughFace(
            int i,
            ItemStack s,
            Direction d
    ) {
        return false;
    }

    @Override
    public String getGafasHeader() {
        return "TORRE - ENTRADA REFRIGERANTE CALIENTE";
    }

    /**
     * Adds a single bar measured against TANQUE_MAX; 12,000 mB reads as 12000 of 16000 mB.
     */
    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        rows.add(
                GafasRow.bar(
                        "REFRIGERANTE CALIENTE",
                        tanque.getFluidAmount(),
                        TANQUE_MAX,
                        "mB",
                        0xFFFF6633
                )
        );
    }
}
