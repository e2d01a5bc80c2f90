/*
 * Holds one slot of up to 64 items for an iron pipe, along with a fixed output direction, a
 * six-bit mask of blocked faces and a saved redstone flag. Moving the items is left to
 * PipeNetworkManager, which serverTick calls each tick. When the slot changes on the server, the
 * inventory callback may stamp the transit start and then pushes a block update. getUpdateTag
 * sends the same fields that saveAdditional writes, so the client copy sees the stack, facing and
 * transit start. Connections are not stored here; they are read from the block state's six boolean
 * properties.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TuberiaHierroBlock;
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
 * Block entity de la Tubería de Hierro.
 *
 * La lógica de routing vive en PipeNetworkManager.
 * Este block entity sólo guarda el inventario, la orientación y el estado
 * del redstone.
 */
public class TuberiaHierroBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe, IGafasInfoProvider {

    /**
     * Judges, from the slot contents passed in on each change, whether a new item has arrived, so
     * the transit start is reset only then.
     */
    private final LlegadaItem llegada = new LlegadaItem();
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity dirty on both sides; the time stamp and the client sync below run
            // only on the server, where level is set and is not a client level.
            setChanged();
            if (level != null && !level.isClientSide) {
                if (llegada.esNueva(getStackInSlot(0))) {
                    transitStartTick = level.getGameTime();
                }
                // UPDATE_ALL makes the server resend this entity's data, built by getUpdatePacket
                // and getUpdateTag, to clients tracking the block.
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    };

    /**
     * Output side reported through getPipeToDir; NORTH is the default and also the fallback when a
     * saved name cannot be parsed.
     */
    private Direction facing = Direction.NORTH;
    /**
     * Saved and loaded with the entity; apart from loading, nothing in this class assigns it.
     */
    public boolean wasPowered = false;
    /**
     * Bit n is set when the face whose Direction ordinal is n is blocked; six directions use bits
     * 0 to 5, so the mask fits in a byte (all faces blocked gives 63).
     */
    private byte blockedFaces = 0;

    /** Game time en el que el ítem entró a este tubo. */
    public long transitStartTick = -1;

    public TuberiaHierroBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TUBERIA_HIERRO.get(), pos, state);
    }

    /**
     * Reads the connection flags from the current block state rather than from saved entity data;
     * the switch covers all six directions.
     */
    public boolean isConnected(Direction dir) {
        BlockState state = this.getBlockState();
        return switch (dir) {
            case NORTH -> state.getValue(TuberiaHierroBlock.NORTH);
            case SOUTH -> state.getValue(TuberiaHierroBlock.SOUTH);
            case EAST  -> state.getValue(TuberiaHierroBlock.EAST);
            case WEST  -> state.getValue(TuberiaHierroBlock.WEST);
            case UP    -> state.getValue(TuberiaHierroBlock.UP);
            case DOWN  -> state.getValue(TuberiaHierroBlock.DOWN);
        };
    }

    public ItemStack getStack() { return inventory.getStackInSlot(0); }
    public void setStack(ItemStack stack) { inventory.setStackInSlot(0, stack); }
    public IItemHandler getItemHandler() { return inventory; }

    public Direction getFacing() { return facing; }
    public void setFacing(Direction dir) { this.facing = dir; setChanged(); }
    /**
     * Cycles NORTH, EAST, SOUTH, WEST, UP, DOWN and back to NORTH, so six calls return to the
     * start; for example WEST becomes UP.
     */
    public void rotateFacing() { this.facing = switch (facing) { case NORTH -> Direction.EAST; case EAST -> Direction.SOUTH; case SOUTH -> Direction.WEST; case WEST -> Direction.UP; case UP -> Direction.DOWN; case DOWN -> Direction.NORTH; }; setChanged(); }

    @Override
    public boolean isFaceBlocked(Direction dir) { return (blockedFaces & (1 << dir.ordinal())) != 0; }
    @Override
    public void setFaceBlocked(Direction dir, boolean blocked) {
        // Blocking NORTH (ordinal 2) ORs in 1 << 2 = 4; unblocking ANDs with ~4, which clears only
        // that bit and keeps the other faces.
        if (blocked) blockedFaces |= (byte) (1 << dir.ordinal());
        else blockedFaces &= (byte) ~(1 << dir.ordinal());
        setChanged();
    }

    // ── Persistencia ──────────────────────────────────────────────────────────

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        // Each missing key falls back to a default, so data saved without a field still loads:
        // NORTH facing, unpowered, no blocked faces and transit start -1.
        if (tag.contains("inventory")) inventory.deserializeNBT(provider, tag.getCompound("inventory"));
        String facingName = tag.contains("facing") ? tag.getString("facing") : "north";
        this.facing = Direction.byName(facingName);
        // Direction.byName gives null for a name it does not know, so this keeps facing from being
        // left null after load.
        if (this.facing == null) this.facing = Direction.NORTH;
        this.wasPowered = tag.contains("wasPowered") && tag.getBoolean("wasPowered");
        this.blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
        this.transitStartTick = tag.contains("transitStart") ? tag.getLong("transitStart") : -1;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        tag.put("inventory", inventory.serializeNBT(provider));
        tag.putString("facing", facing.getName());
        tag.putBoolean("wasPowered", wasPowered);
        // An empty mask is omitted and loads back as 0, so the round trip keeps the same value.
        if (blockedFaces != 0) tag.putByte("blockedFaces", blockedFaces);
        tag.putLong("transitStart", transitStartTick);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

    /**
     * The initial sync tag is the full saved data, inventory included.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) { return saveWithFullMetadata(provider); }

    // ── Tick ──────────────────────────────────────────────────────────────────

    public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaHierroBlockEntity pipe) {
        // All routing for this pipe runs in the network manager; this entity only supplies its
        // position and itself.
        PipeNetworkManager.getInstance().tickNetworkHierro(level, pos, pipe);
    }

    // ── IPipeBlockEntity / IVisualItemPipe ────────────────────────────────────

    @Override public ItemStack getPipeStack() { return getStack(); }
    /**
     * No entry side is tracked for iron pipes, so only the exit side is reported.
     */
    @Override public Direction getPipeFromDir() { return null; }
    @Override public Direction getPipeToDir() { return facing; }
    @Override public long getPipeTransitStart() { return transitStartTick; }
    @Override public boolean isPipeConnected(Direction dir) { return isConnected(dir); }

    // ── IGafasInfoProvider ────────────────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "TUBERIA DE ITEM  (HIERRO)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        GafasHelpers.addItemPipeContentRow(rows, getStack());
        // Adds the fixed exit side under the content row.
        rows.add(GafasRow.kv("SALIDA FIJA", GafasHelpers.dirNombre(getFacing()), 0xFF44FF88));
    }
}
