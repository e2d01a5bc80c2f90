/*
 * Converts a per-tick MCW input into EU, holds it in a small buffer, pushes EU into a network and
 * shows the figures on the goggles overlay. Other code passes MCW in through recibirMCW.
 * serverTick uses that value once, fills the capped buffer, calls EnergiaRedProcedure while
 * anything is stored, toggles the block's ENCENDIDO property and sends a block update every tick.
 * The update tag carries energia, euPorTick and the MCW snapshot to the client, where leerSync
 * stores them for addGafasInfo to display. The single item slot accepts nothing and is hidden from
 * every face.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.ConvertidorCineticoBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorCineticoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class ConvertidorCineticoBlockEntity extends RandomizableContainerBlockEntity
        implements WorldlyContainer, IGafasInfoProvider {

    /**
     * Holds a single slot. setItems can replace the whole list, and loadAdditional rebuilds it.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
    /**
     * Wraps this container itself, so item access through the handler follows the same placement
     * rules, and those allow nothing.
     */
    private final IItemHandler handler = new InvWrapper(this);

    /**
     * Stored EU. serverTick and loadAdditional keep it between 0 and ENERGIA_MAX on the server.
     */
    public double energia    = 0;
    public double euPorTick  = 0;
    /**
     * Input for the current tick. serverTick clears it each tick, so a source must call recibirMCW
     * again every tick to keep the block running.
     */
    public double mcwRecibido = 0;
    /**
     * Copy of the last tick's input, kept after mcwRecibido is cleared so it can be synced and
     * shown.
     */
    public double mcwCliente  = 0;

    public static final double ENERGIA_MAX = 40;
    public static final int VOLTAJE  = 32;
    public static final int AMPERIOS = 2;

    public ConvertidorCineticoBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.CONVERTIDOR_CINETICO.get(), pos, state);
    }

    public IItemHandler getItemHandler()    { return handler; }
    public IItemHandler getItemHandlerInv() { return handler; }

    /**
     * Overwrites instead of adding, so if several calls arrive in one tick only the last value
     * counts.
     */
    public void recibirMCW(double mcw) { mcwRecibido = mcw; }

    public void serverTick(Level level, BlockPos pos, BlockState state) {
        if (level.isClientSide()) return;

        // Conversion is one to one: each MCW received becomes one EU this tick.
        euPorTick = mcwRecibido;

        if (euPorTick > 0 && energia < ENERGIA_MAX) {
            // The fill is capped: with energia 30 and 15 MCW in, the buffer becomes min(45, 40) =
            // 40 and the extra 5 is lost.
            energia = Math.min(energia + euPorTick, ENERGIA_MAX);
        }

        mcwCliente    = mcwRecibido;
        mcwRecibido   = 0;

        // Pushes into the network from the block centre at a fixed 32 V and 2 A whenever any EU is
        // stored, even if no new input arrived this tick.
        if (energia > 0) {
            EnergiaRedProcedure.execute(level,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                VOLTAJE, AMPERIOS);
        }

        boolean activo = euPorTick > 0;
        // Writes the state only when it differs, which avoids a flag-3 block update on every tick.
        if (state.getValue(ConvertidorCineticoBlock.ENCENDIDO) != activo)
            level.setBlock(pos, state.setValue(ConvertidorCineticoBlock.ENCENDIDO, activo), 3);

        // setChanged marks the data for saving. sendBlockUpdated makes clients that watch the
        // block receive getUpdatePacket, so the overlay values refresh every tick. The state is
        // read again so any ENCENDIDO change is included.
        setChanged();
        BlockState bs = level.getBlockState(pos);
        level.sendBlockUpdated(pos, bs, bs, 3);
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // Without a loot table, the list is rebuilt at the current size before loading, so stale
        // slots do not survive.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
        // Clamped so that a saved value above ENERGIA_MAX cannot overfill the buffer. mcwCliente
        // is not saved and starts at 0.
        energia   = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
        euPorTick = compound.getDouble("euPorTick");
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        // Items are written only when no loot table is set; otherwise only the loot table
        // reference goes into the tag.
        if (!this.trySaveLootTable(compound))
            ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
        compound.putDouble("energia",   energia);
        compound.putDouble("euPorTick", euPorTick);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        // Extends the parent tag with the three values that leerSync reads back, so the key names
        // must match on both sides.
        CompoundTag tag = super.getUpdateTag(lookupProvider);
        tag.putDouble("energia",   energia);
        tag.putDouble("euPorTick", euPorTick);
        tag.putDouble("mcw",       mcwCliente);
        return tag;
    }

    @Override
    public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider r) {
        if (pkt.getTag() != null) leerSync(pkt.getTag(), r);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider r) { leerSync(tag, r); }

    /**
     * Copies the values without clamping. Missing keys read as 0.
     */
    private void leerSync(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        if (tag == null) return;
        energia   = tag.getDouble("energia");
        euPorTick = tag.getDouble("euPorTick");
        mcwCliente = tag.getDouble("mcw");
    }

    @Override public int getContainerSize()        { return stacks.size(); }
    /**
     * Checks slot 0 only, which matches the one-slot list.
     */
    @Override public boolean isEmpty()             { return this.stacks.get(0).isEmpty(); }
    @Override public Component getDefaultName()    { return Component.literal("convertidor_cinetico"); }
    @Override public int getMaxStackSize()         { return 64; }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // The block position goes into the buffer so the menu can locate this block entity.
        return new GUIConvertidorCineticoMenu(id, inventory,
            new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override public Component getDisplayName() { return Component.literal("Convertidor Cinético"); }

    @Override protected NonNullList<ItemStack> getItems()           { return this.stacks; }
    @Override protected void setItems(NonNullList<ItemStack> stacks) { this.stacks = stacks; }
    /**
     * No slot accepts items and no face exposes a slot, so automation can neither insert nor
     * extract.
     */
    @Override public boolean canPlaceItem(int index, ItemStack stack) { return false; }

    @Override public int[] getSlotsForFace(Direction side) { return new int[0]; }
    @Override public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) { return false; }
    @Override public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) { return false; }

    // ── Gafas ────────────────────────────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "CONVERTIDOR CINETICO"; }

    /**
     * Rows appear in the order they are added, using the synced fields. The amperage row shows a
     * maximum of 32 × 2 = 64 EU/t.
     */
    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        int voltaje = VOLTAJE;
        int amperios = AMPERIOS;
        rows.add(GafasRow.kv("TIER",
            GafasTierHelper.tierBadge(voltaje, amperios),
            GafasTierHelper.tierColor(voltaje)));
        rows.add(GafasRow.kv("VOLTAJE",
            voltaje + " EU/paquete", 0xFFFFAA00));
        rows.add(GafasRow.kv("AMPERIOS",
            amperios + " A  →  max " + (voltaje * amperios) + " EU/t", 0xFF44AAFF));
        rows.add(GafasRow.divider());
        rows.add(GafasRow.kv("ESTADO",
            euPorTick > 0 ? "CONVIRTIENDO" : "EN ESPERA",
            euPorTick > 0 ? 0xFF00FF99 : 0xFF3A5060));
        rows.add(GafasRow.kv("MCW ENTRADA",
            String.format("%.1f MCW/t", mcwCliente),
            mcwCliente > 0 ? 0xFF44CCFF : 0xFF3A5060));
        rows.add(GafasRow.kv("EU SALIDA",
            String.format("%.1f EU/t", euPorTick), 0xFFFFAA00));
        // The cast truncates, so 39.6 EU shows as 39.
        rows.add(GafasRow.bar("BUFFER",
            (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));
    }
}
