/*
 * Holds one in-transit item stack for a gold item pipe and keeps clients in step with it. On the
 * server, each change to the one-slot inventory marks the block dirty and resends the block, and
 * getUpdateTag ships the full saved NBT, so a client gets the stack, the entry and exit faces and
 * the transit start tick. serverTick does no movement itself; it hands this pipe to the shared
 * PipeNetworkManager, and the public stack and direction accessors give outside code access to
 * this state. Per-face blocking is kept as a bit mask, and all of this state round-trips through
 * NBT.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.block.TuberiaOroBlock;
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

public class TuberiaOroBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe, IGafasInfoProvider {

	// ── Objeto actualmente en tránsito ───────────────────────────────────────

	private final LlegadaItem llegada = new LlegadaItem();

	/**
	 * Single slot capped at 64 items; changes made through this handler, setStack included, reach
	 * onContentsChanged below.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(1) {
		@Override
		public int getSlotLimit(int slot) {
			return 64;

		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();

			// Only the server resets the transit clock and sends updates. When llegada reports the
			// slot contents as a new arrival, the start tick becomes the current game time and the
			// previous exit face is cleared, so getPipeToDir does not report the last item's exit
			// for the new one.
			if (level != null && !level.isClientSide) {
				if (llegada.esNueva(getStackInSlot(0))) {
					transitStartTick = level.getGameTime();
					lastOutputDir = null;
				}
				// The same state is passed as old and new because only block entity data changed;
				// the resend makes clients receive the new stack via getUpdatePacket.
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);

			}

		}

	};

	/**
	 * Null until an exit face is set through setLastOutputDir or loaded from NBT.
	 */
	private Direction lastOutputDir = null;
	private Direction lastInputDir = null;
	/**
	 * -100 until a first arrival or a loaded value replaces it.
	 */
	public long transitStartTick = -100L;

	/**
	 * Bit n set means the face whose Direction ordinal is n is blocked; only the low six bits are
	 * used.
	 */
	private byte blockedFaces = 0;

	public TuberiaOroBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_ORO.get(), pos, state);

	}

	public boolean isConnected(Direction dir) {
		BlockState state = getBlockState();
		return switch (dir) {
			case NORTH -> state.getValue(TuberiaOroBlock.NORTH);
			case SOUTH -> state.getValue(TuberiaOroBlock.SOUTH);
			case EAST -> state.getValue(TuberiaOroBlock.EAST);
			case WEST -> state.getValue(TuberiaOroBlock.WEST);
			case UP -> state.getValue(TuberiaOroBlock.UP);
			case DOWN -> state.getValue(TuberiaOroBlock.DOWN);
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

	public Direction getLastOutputDir() {
		return lastOutputDir;

	}

	public void setLastOutputDir(Direction d) {
		this.lastOutputDir = d;

	}

	public Direction getLastInputDir() {
		return lastInputDir;

	}

	public void setLastInputDir(Direction d) {
		this.lastInputDir = d;

	}

	@Override
	public boolean isFaceBlocked(Direction dir) {
		// Example: EAST has ordinal 5, so this tests bit 1 << 5 = 32.
		return (blockedFaces & (1 << dir.ordinal())) != 0;

	}

	@Override
	public void setFaceBlocked(Direction dir, boolean blocked) {
		// Sets or clears one bit, casting back to byte after int arithmetic; setChanged only marks
		// the block for saving and sends no client update.
		if (blocked)
			blockedFaces |= (byte) (1 << dir.ordinal());
		else
			blockedFaces &= (byte) ~(1 << dir.ordinal());

		setChanged();

	}

	// ── NBT ──────────────────────────────────────────────────────────

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);

		// If the key is absent the slot keeps whatever it held before loading.
		if (tag.contains("inventory"))
			inventory.deserializeNBT(provider, tag.getCompound("inventory"));

		if (tag.contains("lastOutputDir")) {
			// Masking with 0xFF turns the signed byte into 0–255 before the bounds check, so a bad
			// stored value gives null instead of an exception; for example a stored -1 becomes
			// 255, which is not below 6.
			int ord = tag.getByte("lastOutputDir") & 0xFF;
			lastOutputDir = ord < Direction.values().length ? Direction.values()[ord] : null;
		}

		if (tag.contains("lastInputDir")) {
			int ord = tag.getByte("lastInputDir") & 0xFF;
			lastInputDir = ord < Direction.values().length ? Direction.values()[ord] : null;
		}

		// Absent keys fall back to the same defaults as the field initializers.
		blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
		transitStartTick = tag.contains("lastReceivedTime") ? tag.getLong("lastReceivedTime") : -100L;

	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);

		// The inventory is always written, even when empty, so every update tag carries the
		// current stack.
		tag.put("inventory", inventory.serializeNBT(provider));

		// A null direction leaves its key out, and loadAdditional then keeps the field's existing
		// value rather than clearing it.
		if (lastOutputDir != null)
			tag.putByte("lastOutputDir", (byte) lastOutputDir.ordinal());

		if (lastInputDir != null)
			tag.putByte("lastInputDir", (byte) lastInputDir.ordinal());

		if (blockedFaces != 0)
			tag.putByte("blockedFaces", blockedFaces);

		tag.putLong("lastReceivedTime", transitStartTick);

	}

	// ── Sincronización cliente ────────────────────────────────────────────────

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// create(this) builds the packet from getUpdateTag, so the client receives the full saved
		// NBT.
		return ClientboundBlockEntityDataPacket.create(this);

	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		return saveWithFullMetadata(provider);

	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaOroBlockEntity pipe) {
		PipeNetworkManager.getInstance().tickNetworkOro(level, pos, pipe);

	}

	// ── IVisualItemPipe ───────────────────────────────────────────────────────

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
		return lastOutputDir;

	}

	@Override
	public long getPipeTransitStart() {
		return transitStartTick;

	}

	@Override
	public boolean isPipeConnected(Direction d) {
		return isConnected(d);

	}

	@Override
	public long getPipeTransitTicks() {
		return 5L;

	}

	// ── IGafasInfoProvider ────────────────────────────────────────────────────

	@Override
	public String getGafasHeader() {
		return "TUBERIA DE ITEM  (ORO)";
	}

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		// The content row comes from whatever stack is currently in the slot.
		GafasHelpers.addItemPipeContentRow(rows, getStack());

	}

}
