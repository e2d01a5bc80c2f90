/*
 * Holds one item stack of up to 64 for a logistics pipe and exposes it for rendering and the
 * glasses overlay, while the actual movement is handed each server tick to
 * LogisticaNetworkManager.tickMover. Which sides connect comes from the block state's six
 * direction properties, whereas blocked faces are a bitmask kept and saved by the entity. Any
 * inventory change marks the entity dirty and, on the server, sends a block update whose tag is
 * the full save data. Clients therefore get the stack, blocked faces, transit start and input
 * side. rutaSiguiente is set from outside and is neither saved nor synced here.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.block.LogisticaPipeBlock;
import net.mcreator.indtustrialbuild.network.LogisticaNetworkManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Abstract, so each concrete pipe passes its own BlockEntityType through the protected
 * constructor.
 */
public abstract class LogisticaPipeBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe, IGafasInfoProvider {

	/** Duración en ticks del tránsito de un ítem por la pipe */
	public static final int INTERVAL = 10;

	protected final ItemStackHandler inventory = new ItemStackHandler(1) {
		@Override
		public int getSlotLimit(int slot) {
			return 64;
		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
			// Only the server sends the update; flag 3 also pushes it to clients, who then read
			// getUpdateTag through getUpdatePacket.
			if (level != null && !level.isClientSide) {
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
			}
		}
	};

	/** Bitmask de caras bloqueadas (bit d = ordinal de Direction d). */
	private byte blockedFaces = 0;

	/** Timestamp de cuando se recibió el ítem actual. Usado para animación de transporte. */
	public long transitStartTick = -1L;
	/**
	 * Side the current item entered from, or null when unknown; saved as its ordinal and handed to
	 * the renderer by getPipeFromDir.
	 */
	private Direction lastInputDir = null;

	/** next hop destination face, shown in the glasses overlay */
	public Direction rutaSiguiente = null;
	/** Tick after which rutaSiguiente is left over from a delivery that never came (not saved). */
	public long rutaVence = 0L;

	protected LogisticaPipeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public boolean isConnected(Direction dir) {
		// The switch covers all six Direction values, so it needs no default branch.
		return switch (dir) {
			case NORTH -> getBlockState().getValue(LogisticaPipeBlock.NORTH);
			case SOUTH -> getBlockState().getValue(LogisticaPipeBlock.SOUTH);
			case EAST -> getBlockState().getValue(LogisticaPipeBlock.EAST);
			case WEST -> getBlockState().getValue(LogisticaPipeBlock.WEST);
			case UP -> getBlockState().getValue(LogisticaPipeBlock.UP);
			case DOWN -> getBlockState().getValue(LogisticaPipeBlock.DOWN);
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

	// ── Face blocking ──────────────────────────────────────────────────────

	@Override
	public boolean isFaceBlocked(Direction dir) {
		// Bit n stands for ordinal n: DOWN is 1, UP is 2, NORTH is 4, so a mask of 6 means UP and
		// NORTH are blocked.
		return (blockedFaces & (1 << dir.ordinal())) != 0;
	}

	@Override
	public void setFaceBlocked(Direction dir, boolean blocked) {
		// The largest mask, 1 << 5 = 32, fits in a byte, and clearing ANDs with the inverted mask
		// so the other faces keep their bits.
		if (blocked)
			blockedFaces |= (byte) (1 << dir.ordinal());
		else
			blockedFaces &= (byte) ~(1 << dir.ordinal());
		// Only marks the entity for saving; no block update is sent from this method.
		setChanged();
	}

	/**
	 * Siempre devuelve null; el movimiento de los ítems lo hace
	 * {@link LogisticaNetworkManager}.
	 */
	public Direction elegirSalidaLibre(ItemStack item) {
		return null;
	}

	public void tickServer(Level level, BlockPos pos, BlockState state) {
		// This entity only holds the stack; tickMover receives it and does the routing and
		// transfer.
		LogisticaNetworkManager.getInstance().tickMover(level, pos, this);
	}

	// ── NBT ────────────────────────────────────────────────────────────────

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		if (tag.contains("inventory"))
			inventory.deserializeNBT(provider, tag.getCompound("inventory"));
		// An absent key means nothing is blocked, which matches saveAdditional leaving out a zero
		// mask.
		blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
		transitStartTick = tag.contains("transitStart") ? tag.getLong("transitStart") : -1L;
		if (tag.contains("lastInputDir")) {
			// The mask reads the byte as unsigned, and an index past the six directions becomes
			// null instead of throwing.
			int idx = tag.getByte("lastInputDir") & 0xFF;
			Direction[] vals = Direction.values();
			lastInputDir = idx < vals.length ? vals[idx] : null;
		}
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		tag.put("inventory", inventory.serializeNBT(provider));
		if (blockedFaces != 0)
			tag.putByte("blockedFaces", blockedFaces);
		// Always written, so the -1 meaning no transit also survives a reload.
		tag.putLong("transitStart", transitStartTick);
		if (lastInputDir != null)
			tag.putByte("lastInputDir", (byte) lastInputDir.ordinal());
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		// Sends the full save data, so the client copy mirrors every saved field.
		return saveWithFullMetadata(provider);
	}

	// ── IVisualItemPipe ────────────────────────────────────────────────────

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
		// Always null, so the renderer is given only the entry side.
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

	@Override
	public long getPipeTransitTicks() {
		return INTERVAL;
	}

	public Direction getLastInputDir() {
		return lastInputDir;
	}

	public void setLastInputDir(Direction d) {
		lastInputDir = d;
	}

	// IGafasInfoProvider
	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		GafasHelpers.addItemPipeContentRow(rows, getStack());
		// Shows the route side in upper case or "(ninguna)", with a different colour for each
		// case.
		rows.add(GafasRow.kv("RUTA ASIGNADA",
				rutaSiguiente != null ? rutaSiguiente.getName().toUpperCase() : "(ninguna)",
				rutaSiguiente != null ? 0xFF00FF99 : 0xFF3A5060));
	}
}
