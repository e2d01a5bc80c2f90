/*
 * Holds one in-transit stack for a stone item pipe and sends it to clients through full-NBT update
 * tags. Here the inventory's change callback does not touch the transit start tick. Instead, the
 * per-face wrapper handlers returned by getSideHandler record the entry face and game tick when an
 * insert into the empty slot would take items. serverTick passes the pipe to PipeNetworkManager,
 * and getPipeToDir always reports null. The stack, entry face, blocked-face mask and transit tick
 * are persisted in NBT, with defaults of null, 0 and -1 when keys are missing.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.block.TuberiaPiedraBlock;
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
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * BlockEntity de las tuberias Stone.
 *
 * Inventario: 1 slot.
 *
 * Visibilidad: tag "inventory" se serializa para que getUpdateTag() lo envie al
 * cliente y el renderer pueda mostrar el item en transito.
 */
public class TuberiaPiedraBlockEntity extends BlockEntity implements IPipeBlockEntity, IVisualItemPipe,
		IGafasInfoProvider {

	// ── Objeto actualmente en transito ───────────────────────────────────────

	private final LlegadaItem llegada = new LlegadaItem();

	/**
	 * Single slot capped at 64 items; the shared store behind the plain handler and all six face
	 * wrappers.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(1) {
		@Override
		public int getSlotLimit(int slot) {
			return 64;

		}

		@Override
		protected void onContentsChanged(int slot) {
			setChanged();

			// Any server-side change, from either the plain handler or a face wrapper, resends the
			// block so clients see the new stack.
			if (level != null && !level.isClientSide)
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);

		}

	};

	/** Cara por la que entro el ultimo item (para el renderer). */
	private Direction lastInputDir = null;

	/** Bitmask de caras bloqueadas. */
	private byte blockedFaces = 0;

	/**
	 * -1 until a face wrapper records an insert, and also when a wrapper inserts while level is
	 * null.
	 */
	public long transitStartTick = -1L;

	/**
	 * Handlers por cara: al insertar registran la cara de entrada y el tick de
	 * inicio del transito.
	 */
	private final net.neoforged.neoforge.items.IItemHandler[] sideHandlers =
			new net.neoforged.neoforge.items.IItemHandler[6];

	/**
	 * The six wrapper slots start empty and are filled on demand by getSideHandler.
	 */
	public TuberiaPiedraBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_PIEDRA.get(), pos, state);

	}

	public boolean isConnected(Direction dir) {
		BlockState state = getBlockState();
		return switch (dir) {
			case NORTH -> state.getValue(TuberiaPiedraBlock.NORTH);
			case SOUTH -> state.getValue(TuberiaPiedraBlock.SOUTH);
			case EAST -> state.getValue(TuberiaPiedraBlock.EAST);
			case WEST -> state.getValue(TuberiaPiedraBlock.WEST);
			case UP -> state.getValue(TuberiaPiedraBlock.UP);
			case DOWN -> state.getValue(TuberiaPiedraBlock.DOWN);
			default -> false;

		};

	}

	public ItemStack getStack() {
		return inventory.getStackInSlot(0);

	}

	public void setStack(ItemStack s) {
		inventory.setStackInSlot(0, s);

	}

	public net.neoforged.neoforge.items.IItemHandler getItemHandler() {
		return inventory;

	}

	/** Devuelve el handler de una cara; anota esa cara como entrada al insertar en el slot vacio. */
	public net.neoforged.neoforge.items.IItemHandler getSideHandler(final Direction side) {
		// One wrapper per Direction ordinal (0–5) is created lazily and cached, so later lookups
		// for the same face return the same instance.
		int idx = side.ordinal();
		if (sideHandlers[idx] == null) {
			// The face is captured so the wrapper can record which side its inserts came from.
			final Direction face = side;
			sideHandlers[idx] = new net.neoforged.neoforge.items.IItemHandler() {
				@Override
				public int getSlots() {
					// Every method except insertItem passes straight through to the shared
					// inventory.
					return inventory.getSlots();
				}

				@Override
				public ItemStack getStackInSlot(int s) {
					return inventory.getStackInSlot(s);
				}

				@Override
				public int getSlotLimit(int s) {
					return inventory.getSlotLimit(s);
				}

				@Override
				public boolean isItemValid(int s, ItemStack stack) {
					return inventory.isItemValid(s, stack);
				}

				@Override
				public ItemStack extractItem(int s, int a, boolean sim) {
					return inventory.extractItem(s, a, sim);
				}

				@Override
				public ItemStack insertItem(int s, ItemStack stack, boolean sim) {
					// Simulated inserts never record anything. For a real insert, a simulated
					// insert runs first: if its remainder is smaller than the offered stack and
					// the slot is empty, this is a fresh arrival. For example, offering 10 items
					// to an empty slot simulates remainder 0, which is below 10, so the face and
					// tick are set; offering to an occupied slot leaves both unchanged.
					if (!sim) {
						ItemStack sim2 = inventory.insertItem(s, stack, true);
						if (sim2.getCount() < stack.getCount() && inventory.getStackInSlot(s).isEmpty()) {
							lastInputDir = face;
							transitStartTick = (level != null) ? level.getGameTime() : -1L;

						}

					}

					// The real insert runs after the face and tick are set, so the block update
					// fired by onContentsChanged already carries them to clients.
					return inventory.insertItem(s, stack, sim);

				}

			};

		}

		return sideHandlers[idx];

	}

	public Direction getLastInputDir() {
		return lastInputDir;

	}

	// ── Caras bloqueadas ────────────────────────────────────────────

	@Override
	public boolean isFaceBlocked(Direction dir) {
		// Example: NORTH has ordinal 2, so this tests bit 1 << 2 = 4.
		return (blockedFaces & (1 << dir.ordinal())) != 0;

	}

	@Override
	public void setFaceBlocked(Direction dir, boolean blocked) {
		// Sets or clears one bit and marks the block for saving; no client update is sent.
		if (blocked)
			blockedFaces |= (byte) (1 << dir.ordinal());
		else
			blockedFaces &= (byte) ~(1 << dir.ordinal());

		setChanged();

	}

	// ── NBT ──────────────────────────────────────────────────────────

	@Override
	protected void loadAdditional(CompoundTag tag, net.minecraft.core.HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);

		// With the key absent, the slot keeps its current contents.
		if (tag.contains("inventory"))
			inventory.deserializeNBT(provider, tag.getCompound("inventory"));

		if (tag.contains("lastInputDir")) {
			// Masking to 0–255 before the bounds check turns a stored -1 into 255, which fails the
			// check against 6 and yields null.
			int ord = tag.getByte("lastInputDir") & 0xFF;
			lastInputDir = ord < Direction.values().length ? Direction.values()[ord] : null;

		}

		blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
		// The key here is "transitStart" with default -1.
		transitStartTick = tag.contains("transitStart") ? tag.getLong("transitStart") : -1L;

	}

	@Override
	protected void saveAdditional(CompoundTag tag, net.minecraft.core.HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);

		// Always written, even when empty, so update tags carry the stack to the client.
		tag.put("inventory", inventory.serializeNBT(provider));

		// A null entry face omits the key, and loading then leaves the field unchanged.
		if (lastInputDir != null)
			tag.putByte("lastInputDir", (byte) lastInputDir.ordinal());

		if (blockedFaces != 0)
			tag.putByte("blockedFaces", blockedFaces);

		tag.putLong("transitStart", transitStartTick);

	}

	// ── Sincronizacion cliente ────────────────────────────────────────────────

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// The packet is built from getUpdateTag, which is the full saved NBT.
		return ClientboundBlockEntityDataPacket.create(this);

	}

	@Override
	public CompoundTag getUpdateTag(net.minecraft.core.HolderLookup.Provider provider) {
		return saveWithFullMetadata(provider);

	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaPiedraBlockEntity pipe) {
		// Movement is done by the shared manager's stone routine, not here.
		PipeNetworkManager.getInstance().tickNetworkStone(level, pos, pipe);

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
		// No exit face is tracked for this pipe type, so the renderer always gets null.
		return null;
	}

	@Override
	public long getPipeTransitStart() {
		return transitStartTick;

	}

	@Override
	public boolean isPipeConnected(Direction dir) {
		return isConnected(dir);

	}

	// ── IGafasInfoProvider ────────────────────────────────────────────────────

	@Override
	public String getGafasHeader() {
		return "TUBERIA DE ITEM  (PIEDRA)";
	}

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		// Adds the current slot stack as the content row.
		GafasHelpers.addItemPipeContentRow(rows, getStack());

	}

}
