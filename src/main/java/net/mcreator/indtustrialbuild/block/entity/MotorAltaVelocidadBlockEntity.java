/*
 * Holds the state of a high-speed motor block: an energy buffer, a received voltage, an RPM value
 * and a single item slot that is saved but cannot be filled or emptied through the container or
 * face methods. saveAdditional and loadAdditional store energia, rpm and the slot. getUpdateTag
 * sends the full saved tag to clients, so the goggles readout built by addGafasInfo shows the
 * values last synced from the server. Nothing in this class changes energia or rpm apart from
 * loading them.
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
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

/**
 * Motor de Alta Velocidad — Industrial Build.
 * 4096 EU de buffer | 512 EU/tick esperados
 * 60000 RPM objetivo | 70000 RPM máx
 */
public class MotorAltaVelocidadBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

    /**
     * RPM_OBJETIVO is the threshold at which the goggles RPM bar switches from amber to green.
     */
    public static final double RPM_OBJETIVO = 60000.0;
    public static final double RPM_MAX      = 70000.0;
    public static final double EU_POR_TICK  = 512.0;
    /**
     * ENERGIA_MAX is the cap applied to energia on load and the starting value of energiaMax.
     */
    public static final double ENERGIA_MAX  = 4096.0;

    public double energia      = 0;
    public int    voltajeRecibido = 0;
    /**
     * energiaMax is not written to the tag, so after a reload the energy bar's maximum is back to
     * ENERGIA_MAX whatever it held before.
     */
    public double energiaMax   = ENERGIA_MAX;
    public double rpm          = 0.0;

    /**
     * There is one slot, and getContainerSize reports the size of this list.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
    /**
     * The wrapper is built once with a null side, and getItemHandler hands out this same instance
     * each time.
     */
    private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

    public MotorAltaVelocidadBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.MOTOR_ALTA_VELOCIDAD.get(), pos, state);
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        compound.putDouble("energia", energia);
        compound.putDouble("rpm", rpm);
        // Items are written without checking for a loot table, so the slot is always present in
        // the saved tag.
        ContainerHelper.saveAllItems(compound, stacks, lookupProvider);
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // When the tag holds no loot table, the list is replaced by an empty one of the current
        // size before loadAllItems, so slots missing from the tag end up empty rather than keeping
        // old items.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        // Stored energy is clamped, so a tag holding 5000 loads as 4096.
        energia = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
        // rpm is loaded as stored, with no clamp to RPM_MAX.
        rpm     = compound.getDouble("rpm");
        ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        // saveWithFullMetadata adds the block entity id and position to the fields written by
        // saveAdditional.
        return this.saveWithFullMetadata(lookupProvider);
    }

    @Override public int         getContainerSize() { return stacks.size(); }
    @Override public boolean     isEmpty() { for (ItemStack s : stacks) if (!s.isEmpty()) return false; return true; }
    @Override public Component   getDefaultName()  { return Component.literal("Motor De Alta Velocidad"); }
    @Override public int         getMaxStackSize() { return 64; }
    /**
     * No menu is created, so this container has no screen of its own.
     */
    @Override public AbstractContainerMenu createMenu(int id, Inventory inv) { return null; }
    @Override public Component   getDisplayName()  { return Component.literal("Motor De Alta Velocidad"); }
    @Override protected NonNullList<ItemStack> getItems()                   { return this.stacks; }
    @Override protected void setItems(NonNullList<ItemStack> stacks)        { this.stacks = stacks; }
    /**
     * Together with the three face methods below, this blocks every insertion and extraction, and
     * no face exposes any slot.
     */
    @Override public boolean canPlaceItem(int slot, ItemStack stack)        { return false; }
    @Override public int[]   getSlotsForFace(Direction side)               { return new int[0]; }
    @Override public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction side) { return false; }
    @Override public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) { return false; }

    public SidedInvWrapper getItemHandler() { return handler; }

    @Override
    public String getGafasHeader() { return "MOTOR DE ALTA VELOCIDAD"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // The tier badge and colour come from the fixed value 512, not from voltajeRecibido.
        rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(512, 0), GafasTierHelper.tierColor(512)));
        // The bar's maximum is the literal 70000, the same as RPM_MAX. The colour turns green at
        // 60000 or more, so rpm 59999.9 shows as 59999 in amber.
        rows.add(GafasRow.bar("RPM", (int) rpm, 70000, "rpm",
            rpm >= RPM_OBJETIVO ? 0xFF00FF99 : 0xFFFFAA00));
        // Both values are truncated to int, so 4095.7 EU shows as 4095.
        rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) energiaMax, "EU", 0xFFFFAA00));
    }
}
