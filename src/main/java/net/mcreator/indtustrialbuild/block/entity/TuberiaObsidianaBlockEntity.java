/*
 * Holds a one-slot obsidian pipe of up to 64 items and a mask of blocked faces. It clears that
 * slot on any server tick in which the slot holds something, so nothing stays past the next tick.
 * Unlike the other pipes it tracks no transit time or direction, and its inventory callback only
 * marks it changed and syncs the block to clients. Connections are read from the block state's six
 * direction properties.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TuberiaObsidianaBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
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
 * Block entity de la Tubería de Obsidiana.
 *
 * Destruye los ítems que recibe: en cada tick del servidor vacía su inventario.
 */
public class TuberiaObsidianaBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe,
        IGafasInfoProvider {

    /**
     * No arrival tracking here; getPipeTransitStart reports -1 whatever the contents.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Only the server pushes the update to clients.
            if (level != null && !level.isClientSide) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    };

    /**
     * One bit per Direction ordinal, for example DOWN (ordinal 0) is value 1; all six faces
     * blocked gives 63.
     */
    private byte blockedFaces = 0;

    public TuberiaObsidianaBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TUBERIA_OBSIDIANA.get(), pos, state);
    }

    /**
     * Connection flags come from the current block state, not from saved entity data.
     */
    public boolean isConnected(Direction dir) {
        BlockState state = this.getBlockState();
        return switch (dir) {
            case NORTH -> state.getValue(TuberiaObsidianaBlock.NORTH);
            case SOUTH -> state.getValue(TuberiaObsidianaBlock.SOUTH);
            case EAST  -> state.getValue(TuberiaObsidianaBlock.EAST);
            case WEST  -> state.getValue(TuberiaObsidianaBlock.WEST);
            case UP    -> state.getValue(TuberiaObsidianaBlock.UP);
            case DOWN  -> state.getValue(TuberiaObsidianaBlock.DOWN);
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

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        if (tag.contains("inventory")) inventory.deserializeNBT(provider, tag.getCompound("inventory"));
        // Only the inventory and the mask are persisted; a missing mask key means no blocked
        // faces.
        this.blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        tag.put("inventory", inventory.serializeNBT(provider));
        // A zero mask is omitted and reads back as 0.
        if (blockedFaces != 0) tag.putByte("blockedFaces", blockedFaces);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) { return saveWithFullMetadata(provider); }

    @Override public ItemStack getPipeStack() { return getStack(); }
    /**
     * Null entry and exit sides and a start of -1 mean there is no direction or transit time to
     * report.
     */
    @Override public Direction getPipeFromDir() { return null; }
    @Override public Direction getPipeToDir() { return null; }
    @Override public long getPipeTransitStart() { return -1; }
    @Override public boolean isPipeConnected(Direction dir) { return isConnected(dir); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaObsidianaBlockEntity pipe) {
        // Runs only on the server; the client copy receives the cleared slot through the block
        // update.
        if (level.isClientSide) return;
        // An empty slot is left alone, so an idle pipe sends no update each tick.
        if (!pipe.getStack().isEmpty()) {
            // setStackInSlot fires onContentsChanged, which marks the entity changed and sends the
            // block update; the whole stack, up to 64 items, is discarded.
            pipe.setStack(ItemStack.EMPTY);
            pipe.setChanged();
        }
    }

    // ── IGafasInfoProvider ────────────────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "TUBERIA DE ITEM  (OBSIDIANA)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // Only the contents row is shown; this pipe has no direction or energy to report.
        GafasHelpers.addItemPipeContentRow(rows, getStack());
    }
}
