/*
 * Holds the state of a digitizer PC block: an energy buffer, received voltage, on, online and
 * scanning flags, scan progress, a counter of ticks without energy, and one slot that only accepts
 * items TierValorTable.esClonable approves. All these fields are saved and loaded, and the full
 * tag goes to clients through getUpdateTag. createMenu opens PcDigitalizadorMenu with the block
 * position. The goggles readout combines this entity's fields with the size of
 * BibliotecaCliente.ids.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.TierValorTable;
import net.mcreator.indtustrialbuild.util.BibliotecaCliente;
import net.mcreator.indtustrialbuild.world.inventory.PcDigitalizadorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * PC Digitalizador — Industrial Build.
 */
public class PcDigitalizadorBlockEntity extends RandomizableContainerBlockEntity implements IGafasInfoProvider {

    /**
     * ENERGIA_MAX caps energia on load (a stored 500 loads as 400) and is the maximum of the
     * energy bar.
     */
    public static final double ENERGIA_MAX       = 400.0;
    /**
     * In this class the two consumption constants are used only for the displayed EU/t: 2 while
     * idle and 2 + 6 = 8 while scanning.
     */
    public static final double CONSUMO_BASE      = 2.0;
    public static final double CONSUMO_ESCANEO   = 6.0;
    /**
     * ESCANEO_TICKS is the maximum of the scan progress bar.
     */
    public static final int    ESCANEO_TICKS     = 100;
    public static final int    GRACIA_SIN_ENERGIA = 20;

    private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);

    public double  energia           = 0;
    public int     voltajeRecibido   = 0;
    public boolean encendido         = true;
    public boolean enLinea           = false;
    public boolean escaneando        = false;
    public int     progresoEscaneo   = 0;
    public int     ticksSinEnergia   = 0;

    /**
     * Delegates entirely to TierValorTable, and canPlaceItem uses it to decide what may enter the
     * slot.
     */
    public static boolean esDigitalizable(ItemStack stack) {
        return TierValorTable.esClonable(stack);
    }

    /**
     * Looks up the item's id from TierValorTable in BibliotecaCliente, so the answer depends on
     * the library contents held where the call runs.
     */
    public static boolean yaDigitalizadaCliente(ItemStack stack) {
        return BibliotecaCliente.contiene(TierValorTable.idDe(stack));
    }

    public PcDigitalizadorBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.PC_DIGITALIZADOR.get(), pos, state);
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // With no loot table in the tag, the slot list is reset to empty before loading, so items
        // missing from the tag do not carry over.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
        // Clamped on load, so energia never comes back above 400.
        energia         = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
        voltajeRecibido = compound.getInt("voltajeRecibido");
        // Si no existe el tag se asume encendido
        encendido       = !compound.contains("encendido") || compound.getBoolean("encendido");
        enLinea         = compound.getBoolean("enLinea");
        escaneando      = compound.getBoolean("escaneando");
        progresoEscaneo = compound.getInt("progresoEscaneo");
        ticksSinEnergia = compound.getInt("ticksSinEnergia");
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        // If a loot table is pending, only its reference is written and the items are not saved.
        if (!this.trySaveLootTable(compound))
            ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
        compound.putDouble("energia", energia);
        compound.putInt("voltajeRecibido", voltajeRecibido);
        compound.putBoolean("encendido", encendido);
        compound.putBoolean("enLinea", enLinea);
        compound.putBoolean("escaneando", escaneando);
        compound.putInt("progresoEscaneo", progresoEscaneo);
        compound.putInt("ticksSinEnergia", ticksSinEnergia);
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
    @Override public Component   getDefaultName()  { return Component.literal("pc_digitalizador"); }
    @Override public Component   getDisplayName()  { return Component.literal("PC Digitalizador"); }
    @Override public int         getMaxStackSize() { return 64; }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // The fresh buffer carries only this block's position, which the menu receives as its
        // extra data.
        return new PcDigitalizadorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override protected NonNullList<ItemStack> getItems()                   { return this.stacks; }
    @Override protected void setItems(NonNullList<ItemStack> stacks)        { this.stacks = stacks; }
    /**
     * The slot index is ignored, since there is a single slot, and only digitizable items are
     * accepted.
     */
    @Override public boolean canPlaceItem(int index, ItemStack stack)       { return esDigitalizable(stack); }

    @Override
    public String getGafasHeader() { return "PC DIGITALIZADOR"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(32, 0), GafasTierHelper.tierColor(32)));
        // Precedence is off, then no energy, then scanning, then online. For example, encendido
        // true, enLinea false and escaneando true shows SIN ENERGIA.
        String estado = !encendido   ? "APAGADO"
                      : !enLinea     ? "SIN ENERGIA"
                      : escaneando   ? "ESCANEANDO" : "EN LINEA";
        // The colour follows enLinea alone, independent of the chosen state text.
        rows.add(GafasRow.kv("ESTADO", estado, enLinea ? 0xFF00FF99 : 0xFF3A5060));
        rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));
        if (escaneando) {
            // The progress bar appears only while scanning, measured against ESCANEO_TICKS, so a
            // progress of 50 shows halfway.
            rows.add(GafasRow.bar("ESCANEO", progresoEscaneo, ESCANEO_TICKS, "t", 0xFF00AAFF));
        }
        // This counts the entries in BibliotecaCliente.ids, not anything stored in this block
        // entity.
        rows.add(GafasRow.kv("BIBLIOTECA", BibliotecaCliente.ids.size() + " ítems", 0xFFCCF0FF));
        // The sum is truncated to int before display, giving 2 or 8 EU/t.
        rows.add(GafasRow.kv("CONSUMO", ((int)(CONSUMO_BASE + (escaneando ? CONSUMO_ESCANEO : 0))) + " EU/t", 0xFFFFAA00));
    }
}
