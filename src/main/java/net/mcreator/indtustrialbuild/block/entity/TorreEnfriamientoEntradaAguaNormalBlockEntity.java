/*
 * Keeps up to 16,000 mB of water in a FluidTank for a cooling-tower inlet block, alongside a
 * nine-slot item list that refuses every placement and exposes no slots to any face. Each tank
 * change marks the entity dirty and, on the server, pushes a block update. The update tag carries
 * only the fluid amount, and the client rebuilds its tank as water from that number. Items and
 * tank are saved under separate keys, and addGafasInfo reports the fill level as a single bar row.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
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
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class TorreEnfriamientoEntradaAguaNormalBlockEntity extends RandomizableContainerBlockEntity
        implements WorldlyContainer, IGafasInfoProvider {

    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);
    public static final int TANQUE_MAX = 16_000;

    /**
     * Fills are checked against isFluidValid, so only fluid identical to vanilla water is accepted
     * and any other fluid is refused.
     */
    public final FluidTank tanque = new FluidTank(TANQUE_MAX) {
        @Override
        public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == Fluids.WATER;
        }

        @Override
        protected void onContentsChanged() {
            setChanged();
            // Only the server sends the update to clients; a null level, as before the entity is
            // placed, skips it.
            if (level != null && !level.isClientSide()) {
                BlockState _bs = getBlockState();
                level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
            }
        }
    };

    public TorreEnfriamientoEntradaAguaNormalBlockEntity(BlockPos position, BlockState state) {
        super(
                IndtustrialbuildModBlockEntities.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get(),
                position,
                state
        );
    }

    /**
     * Builds a new wrapper on every call over this same container, so the handler sees these nine
     * stacks and the slot rules defined below.
     */
    public IItemHandler getItemHandler() {
        return new InvWrapper(this);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);

        // With no loot table pending, the list is swapped for a cleared one of the current size
        // (nine), so slots absent from the tag end up empty; loadAllItems then fills only the
        // slots the tag lists.
        if (!this.tryLoadLootTable(tag)) {
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        }

        ContainerHelper.loadAllItems(tag, this.stacks, reg);
        // getCompound yields an empty tag when "Tanque" is absent, so such a save loads as an
        // empty tank.
        tanque.readFromNBT(reg, tag.getCompound("Tanque"));
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);

        // Items are written only when no loot table is pending, but the tank is saved either way.
        if (!this.trySaveLootTable(tag)) {
            ContainerHelper.saveAllItems(tag, this.stacks, reg);
        }

        tag.put("Tanque", tanque.writeToNBT(reg, new CompoundTag()));
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        // Only the amount goes out, under "Amt", not the fluid type; a tank holding 1,500 mB sends
        // Amt=1500.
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
     * Rebuilds the client tank from the amount alone: Amt=1500 becomes 1,500 mB of water, while 0,
     * a negative value or a missing key (getInt gives 0) becomes FluidStack.EMPTY.
     */
    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        if (tag != null) {
            int cantidad = tag.getInt("Amt");
            tanque.setFluid(
                    cantidad > 0
                            ? new FluidStack(Fluids.WATER, cantidad)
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
        for (ItemStack s : stacks) {
            if (!s.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Component getDefaultName() {
        return Component.literal("torre_entrada_agua");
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
        return Component.literal("Torre Entrada Agua");
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.stacks;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> s) {
        this.stacks = s;
    }

    /**
     * Together with the empty face slot array and both face checks returning false, no slot
     * accepts an item by placement or through any side.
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
        return "TORRE - ENTRADA DE AGUA";
    }

    /**
     * Adds one bar scaled against TANQUE_MAX; a tank at 8,000 mB shows 8000 of 16000 mB.
     */
    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        rows.add(
                GafasRow.bar(
                        "AGUA",
                        tanque.getFluidAmount(),
                        TANQUE_MAX,
                        "mB",
                        0xFF2299FF
                )
        );
    }
}
