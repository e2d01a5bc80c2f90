/*
 * Holds one in-transit stack for a smooth stone item pipe and keeps clients in step with it. When
 * the slot changes on the server, the inventory callback restarts the transit clock if llegada
 * reports a new arrival. It then resends the block so getUpdateTag's full NBT reaches clients.
 * serverTick hands the pipe to PipeNetworkManager for movement, and the entry face is set from
 * outside through setLastInputDir. getPipeToDir reports null, and the stack, transit tick, entry
 * face and blocked-face mask are persisted in NBT.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.block.TuberiaPiedraLisaBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.network.PipeNetworkManager;
import net.mcreator.indtustrialbuild.util.LlegadaItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * BlockEntity for Smooth Stone pipes.
 */
public class TuberiaPiedraLisaBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe, IGafasInfoProvider {

    // -- Inventory ---------------------------------------------------------

    private final LlegadaItem llegada = new LlegadaItem();

	/**
	 * Single slot capped at 64 items; setStack and other changes through this handler reach
	 * onContentsChanged.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(1) {
		@Override
		public int getSlotLimit(int slot) {
			return 64;

		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();

			// Server only: a new arrival, as judged by llegada, resets the start tick to the
			// current game time. Any other change, such as a partial extract, keeps the old tick,
			// and every change still triggers the client resend.
			if (level != null && !level.isClientSide) {
				if (llegada.esNueva(getStackInSlot(0)))
					transitStartTick = level.getGameTime();
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);

			}

		}

	};

	/** Game tick when the current item arrived; -100 by default. */
	public long transitStartTick = -100L;
	/**
	 * Null until setLastInputDir or a loaded value sets it.
	 */
	private Direction lastInputDir = null;

	/**
	 * Bit n is the blocked flag for the face with Direction ordinal n.
	 */
	private byte blockedFaces = 0;

	public TuberiaPiedraLisaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_PIEDRA_LISA.get(), pos, state);

	}

	/**
	 * Reads the six boolean connection properties of the current block state.
	 */
	public boolean isConnected(Direction dir) {
		BlockState state = getBlockState();
        return switch (dir) {
            case NORTH -> state.getValue(TuberiaPiedraLisaBlock.NORTH);
            case SOUTH -> state.getValue(TuberiaPiedraLisaBlock.SOUTH);
            case EAST -> state.getValue(TuberiaPiedraLisaBlock.EAST);
            case WEST -> state.getValue(TuberiaPiedraLisaBlock.WEST);
            case UP -> state.getValue(TuberiaPiedraLisaBlock.UP);
            case DOWN -> state.getValue(TuberiaPiedraLisaBlock.DOWN);
            default -> false;
        };

	}

	public ItemStack getStack() {
		return inventory.getStackInSlot(0);

	}

	public void setStack(ItemStack s) {
		inventory.setStackInSlot(0, s);

	}

	public IItemHandler getItemHandler() {
		return inventory;

	}

	public Direction getLastInputDir() {
		return lastInputDir;

	}

	public void setLastInputDir(Direction d) {
		this.lastInputDir = d;

	}

	// -- Face block ----------------------------------------------------------

	@Override
	public boolean isFaceBlocked(Direction dir) {
		// Example: DOWN has ordinal 0, so this tests bit 1.
		return (blockedFaces & (1 << dir.ordinal())) != 0;

	}

	@Override
	public void setFaceBlocked(Direction dir, boolean blocked) {
		// Sets or clears one bit and marks the block for saving, with no client resend.
		if (blocked)
			blockedFaces |= (byte) (1 << dir.ordinal());
		else
			blockedFaces &= (byte) ~(1 << dir.ordinal());

		setChanged();

	}

	// -- NBT ---------------------------------------------------------------

	@Override
	protected void loadAdditional(CompoundTag tag, net.minecraft.core.HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);

		// An absent key leaves the slot as it was.
		if (tag.contains("inventory"))
			inventory.deserializeNBT(provider, tag.getCompound("inventory"));

		// The tick is stored under "lastReceivedTime"; a missing key resets it to the -100
		// default.
		transitStartTick = tag.contains("lastReceivedTime") ? tag.getLong("lastReceivedTime") : -100L;

		if (tag.contains("lastInputDir")) {
			// Masking makes the byte 0–255 so an out-of-range value such as 255 becomes null
			// instead of an index error.
			int ord = tag.getByte("lastInputDir") & 0xFF;
			lastInputDir = ord < Direction.values().length ? Direction.values()[ord] : null;

		}

		blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;

	}

	@Override
	protected void saveAdditional(CompoundTag tag, net.minecraft.core.HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);

		// The inventory and transit tick are always written; the entry face and mask only when
		// set.
		tag.put("inventory", inventory.serializeNBT(provider));
		tag.putLong("lastReceivedTime", transitStartTick);

		if (lastInputDir != null)
			tag.putByte("lastInputDir", (byte) lastInputDir.ordinal());

		if (blockedFaces != 0)
			tag.putByte("blockedFaces", blockedFaces);

	}

	// -- Client sync -------------------------------------------------------

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// Built from getUpdateTag, so clients get the full saved NBT.
		return ClientboundBlockEntityDataPacket.create(this);

	}

	@Override
	public CompoundTag getUpdateTag(net.minecraft.core.HolderLookup.Provider provider) {
		return saveWithFullMetadata(provider);

	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaPiedraLisaBlockEntity pipe) {
		// Delegates movement to the manager's smooth stone routine.
		PipeNetworkManager.getInstance().tickNetworkPiedraLisa(level, pos, pipe);

	}

	// -- IVisualItemPipe ---------------------------------------------------

	@Override
	public ItemStack getPipeStack() {
		return getStack();

	}

	@Override
	public Direction getPipeFromDir() {
		return lastInputDir;

	}

	@Override
	public Direction getPipeToDir() {
		// No exit face is tracked for this pipe type.
		return null;
	}

	@Override
	public long getPipeTransitStart() {
		return transitStartTick;

	}

	@Override
	public boolean isPipeConnected(Direction d) {
		return isConnected(d);

	}

	// -- IGafasInfoProvider ------------------------------------------------

	@Override
	public String getGafasHeader() {
		return "TUBERIA DE ITEM  (PIEDRA LISA)";
	}

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		// Adds the current slot stack as the content row.
		GafasHelpers.addItemPipeContentRow(rows, getStack());

	}

}
