/*
 * Server-side state for an item pipe with a one-slot buffer, stored EU energy, a six-face blocking
 * bitfield and a three-value mode. All of it is saved to NBT and sent to clients through the
 * update packet and tag. When the buffer contents change, the server marks the entity dirty, may
 * restart the arrival timer and pushes a block update. The per-tick work is handed to
 * PipeNetworkManager. The energy and timing fields are public, so code outside this class can
 * change them. addGafasInfo turns the same state into rows for the goggles overlay.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TuberiaEsmeraldaBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.network.PipeNetworkManager;
import net.mcreator.indtustrialbuild.util.LlegadaItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Tubería de Esmeralda — EXTRACTOR
 *
 * Funcionamiento:
 *   - Tiene un buffer interno de 1 slot.
 *   - Necesita señal de redstone y energía EU para extraer.
 *   - El tick se delega a PipeNetworkManager.
 */
public class TuberiaEsmeraldaBlockEntity extends BlockEntity implements IPipeBlockEntity, IGafasInfoProvider {

    /**
     * Keeps track of the buffered stack so onContentsChanged can ask, through esNueva, whether the
     * current contents count as a new arrival.
     */
    private final LlegadaItem llegada = new LlegadaItem();
    /**
     * Only slot 0 exists, and every accessor in this class reads or writes that slot.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            // Sets a fixed cap of 64 for the single slot, whatever the slot index passed in.
            return 64;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity dirty so the changed buffer is saved with the chunk.
            setChanged();
            // level is null before the entity joins a world, and clients must not stamp times or
            // send updates, so only the server goes on.
            if (level != null && !level.isClientSide()) {
                // The arrival tick is reset only when esNueva reports a new arrival; otherwise the
                // earlier transitStartTick is kept.
                if (llegada.esNueva(getStackInSlot(0))) transitStartTick = level.getGameTime();
                // Flag 3 sends the change to clients, which then receive getUpdatePacket with the
                // new buffer.
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
            }
        }
    };

    /** Bitfield de caras bloqueadas (0 = ninguna). */
    private byte blockedFaces = 0;

    /** Tick en que llegó al buffer el ítem actual. */
    public long transitStartTick = -100L;

    // ── Almacenamiento EU ─────────────
    /** Energía EU almacenada. */
    public double energia = 0.0;
    /** Capacidad máxima de energía almacenada. */
    public static final double ENERGIA_MAX = 2000.0;
    /** Último voltaje recibido. */
    public int voltajeRecibido = 0;
    /** Tier de voltaje. */
    public int voltajeTier = 0;
    /** Último tick del juego en que esta tubería recibió EU. */
    public long ultimoTickConEu = Long.MIN_VALUE;

    // ── Modo de operación ──
    /** Modo de operación (0-2), se cicla con Shift+Llave Inglesa. */
    private int modo = 0;

    public int  getModo()      { return modo; }
    /**
     * Steps through 0, 1, 2 and wraps, since (2 + 1) % 3 = 0; setChanged makes the new mode
     * persist.
     */
    public void ciclarModo()   { modo = (modo + 1) % 3; setChanged(); }

    public TuberiaEsmeraldaBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TUBERIA_ESMERALDA.get(), pos, state);
    }

    /** Lee directamente del blockstate. */
    public boolean isConnected(Direction dir) {
        BlockState s = getBlockState();
        // The switch covers all six Direction values, so every face maps to its own boolean
        // property on the block state.
        return switch (dir) {
            case NORTH -> s.getValue(TuberiaEsmeraldaBlock.NORTH);
            case SOUTH -> s.getValue(TuberiaEsmeraldaBlock.SOUTH);
            case EAST  -> s.getValue(TuberiaEsmeraldaBlock.EAST);
            case WEST  -> s.getValue(TuberiaEsmeraldaBlock.WEST);
            case UP    -> s.getValue(TuberiaEsmeraldaBlock.UP);
            case DOWN  -> s.getValue(TuberiaEsmeraldaBlock.DOWN);
        };
    }

    // ── Acceso al buffer ──────────

    /** Stack actual en el buffer (puede estar vacío). */
    public ItemStack getStack() { return inventory.getStackInSlot(0); }

    /** Fuerza un stack en el buffer. */
    public void setStack(ItemStack s) { inventory.setStackInSlot(0, s); }

    /** Handler de ítems del buffer. */
    public IItemHandler getItemHandler() { return inventory; }

    // ── IPipeBlockEntity ─────────────────────────────────────────

    @Override public boolean isFaceBlocked(Direction dir) {
        // The bit index is the Direction ordinal (DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5),
        // so a blocked NORTH face is bit value 4, and all six bits fit in a byte.
        return (blockedFaces & (1 << dir.ordinal())) != 0;
    }

    @Override public void setFaceBlocked(Direction dir, boolean blocked) {
        // Sets or clears one bit. For example, blocking NORTH on 0 gives 4, then unblocking it
        // masks with ~4 and gives 0 again.
        if (blocked) blockedFaces |=  (byte)(1 << dir.ordinal());
        else         blockedFaces &= (byte)~(1 << dir.ordinal());
        setChanged();
    }

    // ── Persistencia ─────────────────────────────────────────────

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        // When there is no "inventory" key, the buffer keeps whatever it already holds rather than
        // being cleared.
        if (tag.contains("inventory"))
            inventory.deserializeNBT(provider, tag.getCompound("inventory"));
        blockedFaces     = tag.contains("blockedFaces")      ? tag.getByte("blockedFaces")    : 0;
        // The arrival tick is stored under "lastReceivedTime" and falls back to -100 when that key
        // is missing.
        transitStartTick = tag.contains("lastReceivedTime") ? tag.getLong("lastReceivedTime") : -100L;
        // Missing keys read as 0 here, so old saves start with no energy and tier 0.
        energia          = tag.getDouble("energia");
        voltajeTier      = tag.getInt("voltajeTier");
        ultimoTickConEu  = tag.contains("ultimoTickConEu")  ? tag.getLong("ultimoTickConEu") : Long.MIN_VALUE;
        // floorMod forces any stored value into 0..2; for example -1 becomes 2 and 4 becomes 1.
        modo             = tag.contains("modo")             ? Math.floorMod(tag.getInt("modo"), 3) : 0;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        tag.put("inventory", inventory.serializeNBT(provider));
        // Zero is left out of the tag, and loading treats a missing key as 0, so the value
        // survives a save and reload.
        if (blockedFaces != 0) tag.putByte("blockedFaces", blockedFaces);
        tag.putLong("lastReceivedTime", transitStartTick);
        tag.putDouble("energia",          energia);
        tag.putInt("voltajeTier",         voltajeTier);
        tag.putLong("ultimoTickConEu",    ultimoTickConEu);
        tag.putInt("modo",                modo);
    }

    // ── Sync cliente ─────────────────────────────────────────────

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from getUpdateTag, so clients receive the full saved state,
        // including the buffer, energy and mode.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // Reuses the full save, with metadata, so the client copy matches the server's NBT.
        return saveWithFullMetadata(provider);
    }

    // ── Tick ─────────────────────────────────────────────────────

    /** Delega el tick al PipeNetworkManager. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaEsmeraldaBlockEntity pipe) {
        // Called each server tick for this pipe; all of the per-tick behaviour happens inside the
        // network manager.
        PipeNetworkManager.getInstance().tickNetworkEsmeralda(level, pos, pipe);
    }

    // ── Gafas Tecnicas ────────────────────────────────────────────

    /** Cabecera mostrada por las gafas. */
    @Override
    public String getGafasHeader() { return "TUBERIA ESMERALDA (Extractor)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // ── Señal redstone: activa extracción ──────────────────
        boolean hasSignal = level != null && level.hasNeighborSignal(worldPosition);
        // Colours are ARGB: green when powered and red when not.
        rows.add(GafasRow.kv("SEÑAL REDSTONE",
            hasSignal ? "SI" : "NO  (necesaria para extraer)",
            hasSignal ? 0xFF00FF99 : 0xFFFF4444));

        // ── Buffer interno ─
        ItemStack buf = getStack();
        // Shows the count and display name of the buffered stack, or "Vacio" in a dim colour when
        // it is empty.
        rows.add(GafasRow.kv("BUFFER",
            buf.isEmpty() ? "Vacio" : buf.getCount() + "x " + buf.getHoverName().getString(),
            buf.isEmpty() ? 0xFF3A5060 : 0xFFCCF0FF));

        // ── Energía EU ─────────────────────────────────────────
        rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));

        // The energy bar above casts to int, so 0.4 EU shows as 0 on the bar but does not trigger
        // this note, which needs a value of 0 or less.
        if (energia <= 0)
            rows.add(GafasRow.kv("NOTA", "Sin EU no extrae — conectar cable", 0xFFFFAA00));

        // ── Modo de operación ──────────────────────────────────
        rows.add(GafasRow.kv("MODO", (modo + 1) + "/3 (Shift+Llave Inglesa para cambiar)", 0xFFCCF0FF));
    }
}
