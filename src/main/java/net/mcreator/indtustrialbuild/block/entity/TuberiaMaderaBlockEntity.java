/*
 * Backs a one-slot wooden extractor pipe that holds up to 64 items, the side they came in through,
 * the tick their transit began, a mask of blocked faces, stored EU with voltage data and a
 * three-state mode. Each server tick is handed to PipeNetworkManager.tickNetworkMadera. Items
 * reach the slot either through per-side wrapper handlers, which note the entry face before
 * inserting, or directly through the inventory. The inventory's change callback may restamp the
 * transit start and syncs to clients. The visual interface reports the entry side and no fixed
 * exit, and the info panel shows contents, energy and mode.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TuberiaMaderaBlock;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Block entity de la Tubería de Madera.
 *
 * La lógica de routing vive en PipeNetworkManager.
 * Cada ítem tarda 20 ticks (1 s) en cruzar el tubo.
 */
public class TuberiaMaderaBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe, IGafasInfoProvider {

    /**
     * Judges, from the slot contents on each change, whether a new item has arrived, so the
     * transit start is reset only then.
     */
    private final LlegadaItem llegada = new LlegadaItem();
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Only the server stamps the time and sends UPDATE_ALL, which pushes this entity's
            // saved data to tracking clients.
            if (level != null && !level.isClientSide) {
                if (llegada.esNueva(getStackInSlot(0))) {
                    transitStartTick = level.getGameTime();
                }
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    };

    /**
     * Same layout as the other pipes: one bit per Direction ordinal, for example UP (ordinal 1) is
     * value 2.
     */
    private byte blockedFaces = 0;
    /**
     * -1 means no transit start has been recorded.
     */
    public long transitStartTick = -1;
    /** Dirección por donde entró el ítem al tubo de madera actual. */
    private Direction lastInputDir = null;

    public Direction getLastInputDir() { return lastInputDir; }
    public void setLastInputDir(Direction dir) { this.lastInputDir = dir; }

    /**
     * Handlers por cara que delegan en el inventario. Al insertar en el tubo vacío
     * registran la cara de entrada (lastInputDir) y el tick de inicio del tránsito.
     */
    private final IItemHandler[] sideHandlers = new IItemHandler[6];

    /**
     * Builds the wrapper for a side on first use and caches it in sideHandlers by ordinal, so
     * repeated calls for the same side return the same object.
     */
    public IItemHandler getSideHandler(Direction side) {
        int i = side.ordinal();
        if (sideHandlers[i] == null) {
            // Captures the side, so each wrapper records its own face when it inserts.
            final Direction dir = side;
            sideHandlers[i] = new IItemHandler() {
                // Every method except insertItem forwards unchanged to the shared inventory, so
                // extracting does not clear lastInputDir.
                @Override
                public int getSlots() { return inventory.getSlots(); }

                @Override
                public net.minecraft.world.item.ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(slot); }

                @Override
                public int getSlotLimit(int slot) { return inventory.getSlotLimit(slot); }

                @Override
                public boolean isItemValid(int slot, net.minecraft.world.item.ItemStack stack) { return inventory.isItemValid(slot, stack); }

                @Override
                public net.minecraft.world.item.ItemStack extractItem(int slot, int amount, boolean simulate) {
                    return inventory.extractItem(slot, amount, simulate);
                }

                @Override
                public net.minecraft.world.item.ItemStack insertItem(int slot, net.minecraft.world.item.ItemStack stack, boolean simulate) {
                    // Simulated inserts pass straight through, so callers probing capacity do not
                    // change the recorded entry face or time.
                    if (!simulate) {
                        net.minecraft.world.item.ItemStack sim = inventory.insertItem(slot, stack, true);
                        // A trial insert runs first: if part of the stack would be accepted and
                        // the slot is still empty, this face starts a new transit. For example, an
                        // empty slot offered 10 items simulates to a remainder of 0, and since 0 <
                        // 10 the face and current game time are stored. A slot that already holds
                        // items keeps its first entry face.
                        if (sim.getCount() < stack.getCount() && inventory.getStackInSlot(slot).isEmpty()) {
                            lastInputDir = dir;
                            transitStartTick = level != null ? level.getGameTime() : -1;
                        }
                    }
                    // The real insert runs after the bookkeeping, and its change callback may
                    // stamp transitStartTick again through llegada.
                    return inventory.insertItem(slot, stack, simulate);
                }
            };
        }
        return sideHandlers[i];
    }

    // ── Extractor ─────────────────────────────────────────────────────────────
    public double energia = 0.0;
    /**
     * Capacity in EU; the same number is used as the bar maximum in addGafasInfo.
     */
    public static final double ENERGIA_MAX = 2000.0;
    /**
     * Not written to NBT, unlike voltajeTier.
     */
    public int voltajeRecibido = 0;
    public int voltajeTier     = 0;
    /** Último tick de juego con EU; MIN_VALUE = nunca. */
    public long ultimoTickConEu = Long.MIN_VALUE;

    /**
     * Takes the values 0, 1 and 2; players see it as 1 to 3.
     */
    private int modo = 0;

    public int getModo() { return modo; }

    public void ciclarModo() {
        // Wraps 2 back to 0.
        this.modo = (modo + 1) % 3;
        setChanged();
    }

    public TuberiaMaderaBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TUBERIA_MADERA.get(), pos, state);
    }

    /**
     * Connection flags come from the current block state, not from saved entity data.
     */
    public boolean isConnected(Direction dir) {
        BlockState state = this.getBlockState();
        return switch (dir) {
            case NORTH -> state.getValue(TuberiaMaderaBlock.NORTH);
            case SOUTH -> state.getValue(TuberiaMaderaBlock.SOUTH);
            case EAST  -> state.getValue(TuberiaMaderaBlock.EAST);
            case WEST  -> state.getValue(TuberiaMaderaBlock.WEST);
            case UP    -> state.getValue(TuberiaMaderaBlock.UP);
            case DOWN  -> state.getValue(TuberiaMaderaBlock.DOWN);
        };
    }

    public ItemStack getStack() { return inventory.getStackInSlot(0); }
    public void setStack(ItemStack stack) { inventory.setStackInSlot(0, stack); }
    public IItemHandler getItemHandler() { return inventory; }

    @Override
    public boolean isFaceBlocked(Direction dir) { return (blockedFaces & (1 << dir.ordinal())) != 0; }
    @Override
    public void setFaceBlocked(Direction dir, boolean blocked) {
        if (blocked) blockedFaces |= (byte) (1 << dir.ordinal());
        else blockedFaces &= (byte) ~(1 << dir.ordinal());
        setChanged();
    }

    // ── Persistencia ──────────────────────────────────────────────────────────

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        // Missing keys fall back to an empty slot, no blocked faces and transit start -1.
        if (tag.contains("inventory")) inventory.deserializeNBT(provider, tag.getCompound("inventory"));
        this.blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
        this.transitStartTick = tag.contains("transitStart") ? tag.getLong("transitStart") : -1;
        if (tag.contains("lastInputDir")) {
            // The ordinal is stored as a signed byte, so & 0xFF reads it as 0 to 255; any value of
            // 6 or more gives null instead of an index error.
            int ordinal = tag.getByte("lastInputDir") & 0xFF;
            this.lastInputDir = ordinal < Direction.values().length
                    ? Direction.values()[ordinal] : null;
        }
        // getDouble and getInt return 0 for a missing key, so data without these fields loads with
        // no energy and tier 0.
        this.energia = tag.getDouble("energia");
        this.voltajeTier = tag.getInt("voltajeTier");
        // A missing key keeps the MIN_VALUE "never" marker.
        this.ultimoTickConEu = tag.contains("ultimoTickConEu") ? tag.getLong("ultimoTickConEu") : Long.MIN_VALUE;
        // floorMod maps any saved int into 0..2, negative values included; for example -1 becomes
        // 2 and 5 becomes 2.
        this.modo = tag.contains("modo") ? Math.floorMod(tag.getInt("modo"), 3) : 0;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        tag.put("inventory", inventory.serializeNBT(provider));
        if (blockedFaces != 0) tag.putByte("blockedFaces", blockedFaces);
        tag.putLong("transitStart", transitStartTick);
        // A null entry side is omitted; otherwise the side is stored as its ordinal.
        if (lastInputDir != null) tag.putByte("lastInputDir", (byte) lastInputDir.ordinal());
        tag.putDouble("energia", energia);
        tag.putInt("voltajeTier", voltajeTier);
        tag.putLong("ultimoTickConEu", ultimoTickConEu);
        tag.putInt("modo", modo);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) { return saveWithFullMetadata(provider); }

    // ── Tick ──────────────────────────────────────────────────────────────────

    public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaMaderaBlockEntity pipe) {
        // All per-tick behaviour for this pipe runs in the network manager's wooden-pipe routine.
        PipeNetworkManager.getInstance().tickNetworkMadera(level, pos, pipe);
    }

    // ── IPipeBlockEntity / IVisualItemPipe ────────────────────────────────────

    @Override public ItemStack getPipeStack() { return getStack(); }
    /**
     * Null until an insert through a side handler, setLastInputDir or a load sets it.
     */
    @Override public Direction getPipeFromDir() { return lastInputDir; }
    @Override public Direction getPipeToDir() { return null; } // sin salida fija
    @Override public long getPipeTransitStart() { return transitStartTick; }
    @Override public boolean isPipeConnected(Direction dir) { return isConnected(dir); }
    @Override public long getPipeTransitTicks() { return 20L; } // 1 s

    // ── IGafasInfoProvider ────────────────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "TUBERIA DE ITEM  (MADERA, Extractor)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        GafasHelpers.addItemPipeContentRow(rows, getStack());
        // Energy is truncated to an int for the bar, so 1999.7 EU shows as 1999 of 2000.
        rows.add(GafasRow.bar("ENERGIA", (int) this.energia, (int) 2000.0, "EU", 0xFFFFAA00));
        // Adding 1 turns the stored 0..2 into the 1..3 shown to players.
        rows.add(GafasRow.kv("MODO", (modo + 1) + "/3 (Shift+Llave Inglesa para cambiar)", 0xFFCCF0FF));
    }
}
