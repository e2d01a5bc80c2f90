/*
 * Works as a routing pipe: 54 slots form a nine-slot filter block for each face, and stacks
 * arriving through the per-face routing handlers queue in a FIFO buffer tagged with the face they
 * entered by. serverTick first moves any multi-item slot contents into that buffer, then runs the
 * pipe network tick, then finishes transit items. Stacks registered with addTransitItem cross the
 * pipe in ten ticks; when a trip ends, serverTick inserts its pending stack into the target's item
 * handler, returns any remainder to the front of the buffer, and drops finished entries. Slots,
 * buffer, transit list and a blocked-face bitmask are all saved, and clients receive that full
 * saved tag.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.TuberiaDiamanteV1Block;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.network.PipeConnectionHelper;
import net.mcreator.indtustrialbuild.network.PipeNetworkManager;
import net.mcreator.indtustrialbuild.world.inventory.GUITuberiaDiamanteMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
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
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class TuberiaDiamanteV1BlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IPipeBlockEntity, IGafasInfoProvider {
    /**
     * Bitmask of blocked faces with one bit per Direction ordinal: blocking NORTH (ordinal 2) sets
     * bit value 4. It is saved only when non-zero and read back as 0 when the key is absent.
     */
    private byte blockedFaces = 0;

	// 54 slots: 9 por cara
	private NonNullList<ItemStack> stacks = NonNullList.withSize(54, ItemStack.EMPTY);
	/**
	 * The null side makes this wrapper cover all 54 slots in order, which is why
	 * getHandlerForGlobalSlot returns it for any index and getSlotInHandler passes the slot number
	 * through unchanged.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	// ═══ Buffer de ruteo ═══
	// Cada entrada registra el stack, la cara por donde entro al buffer, y cuando llego.
	public static class RoutingEntry {
		public final ItemStack stack;
		@Nullable
		public final Direction fromDir;
		public final long arrivedTick;
		public RoutingEntry(ItemStack stack, @Nullable Direction fromDir, long arrivedTick) {
			// The stack is copied, so later changes to the caller's stack do not alter the queued
			// entry.
			this.stack = stack.copy();
			this.fromDir = fromDir;
			this.arrivedTick = arrivedTick;
		}
	}
	/**
	 * New input goes to the tail; devolverAlBuffer pushes leftovers to the head so they come out
	 * first, and peekRoutingBuffer and pollRoutingBuffer read the head.
	 */
	private final ArrayDeque<RoutingEntry> routingBuffer = new ArrayDeque<>();
	/**
	 * Indices 0 to 5 follow Direction ordinals and index 6 serves a null side.
	 */
	private final IItemHandler[] routingHandlers = new IItemHandler[7];

	// Un handler por cara. insertItem con !simulate aniade al routingBuffer con el fromDir.
	public IItemHandler getRoutingHandler(@Nullable Direction side) {
		// Each handler is created on first request and reused afterwards, so callers get the same
		// instance for a given face.
		int i = side != null ? side.ordinal() : 6;
		if (routingHandlers[i] == null) {
			final Direction face = side;
			routingHandlers[i] = new IItemHandler() {
				@Override public int getSlots() { return 1; }
				@Override public ItemStack getStackInSlot(int slot) { return ItemStack.EMPTY; }
				@Override public int getSlotLimit(int slot) { return 64; }
				@Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
				@Override public ItemStack extractItem(int s, int amt, boolean sim) { return ItemStack.EMPTY; }
				@Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
					// A simulated insert reports the whole stack as accepted without queuing
					// anything, and a real insert queues all of it, so this handler never returns
					// a remainder and the buffer has no size limit.
					if (stack.isEmpty() || simulate) return ItemStack.EMPTY;
					// Without a level the arrival tick falls back to 0.
					routingBuffer.addLast(new RoutingEntry(stack, face, level != null ? level.getGameTime() : 0));
					setChanged();
					return ItemStack.EMPTY;
				}
			};
		}
		return routingHandlers[i];
	}

	public RoutingEntry peekRoutingBuffer() { return routingBuffer.peekFirst(); }
	public RoutingEntry pollRoutingBuffer() { return routingBuffer.pollFirst(); }
	public void devolverAlBuffer(ItemStack resto, @Nullable Direction fromDir) {
		// Null or empty remainders are ignored; the re-queued entry gets the current tick, not its
		// original arrival tick.
		if (resto == null || resto.isEmpty()) return;
		routingBuffer.addFirst(new RoutingEntry(resto, fromDir, level != null ? level.getGameTime() : 0));
	}

	// ═══ Transito visual: items viajando entre caras ═══
	// Velocidad constante (SPEED 0.1f = 10 ticks por trayecto).
	public final List<TransitItem> transitItems = new ArrayList<>();
	/**
	 * One visible crossing of the pipe: stack is what is drawn, while pendingDelivery is what
	 * serverTick inserts into the handler at targetPos and targetDir when the trip ends.
	 */
	public static class TransitItem {
		public final ItemStack stack;   // Lo que se ve en el centro (mini cubo)
		public final Direction from;    // Visual: de donde viene
		public final Direction to;      // Visual: hacia donde va
		public final long startTick;
		// Datos reales de entrega (al terminar el viaje visual)
		public final BlockPos targetPos;
		public final Direction targetDir;
		public final ItemStack pendingDelivery; // El stack que el handler aun NO ha recibido
		public final Direction deliverFromDir;  // fromDir original para anti-bounce
		/**
		 * Set once serverTick has tried delivery; it is saved, so an item reloaded as delivered is
		 * removed without a second insert.
		 */
		public boolean delivered = false;
		public static final float SPEED = 0.1f; // 10 ticks por trayecto
		public TransitItem(ItemStack stack, Direction from, Direction to, long startTick,
						   BlockPos targetPos, Direction targetDir, ItemStack pendingDelivery, Direction deliverFromDir) {
			this.stack = stack.copy();
			this.from = from;
			this.to = to;
			this.startTick = startTick;
			this.targetPos = targetPos;
			this.targetDir = targetDir;
			this.pendingDelivery = pendingDelivery;
			this.deliverFromDir = deliverFromDir;
		}
		public float getProgress(long currentTick, float partialTick) {
			// Fraction of the trip for drawing: starting at tick 100, at tick 105 with partialTick
			// 0.5 it is (5 + 0.5) * 0.1 = 0.55, capped at 1.
			return Math.min(1.0f, (currentTick - startTick + partialTick) * SPEED);
		}
		public boolean isComplete(long currentTick) {
			// True once 10 ticks (1 / SPEED) have passed since startTick.
			return (currentTick - startTick) >= (1f / SPEED);
		}
	}

	public void addTransitItem(ItemStack stack, Direction from, Direction to,
							   BlockPos targetPos, Direction targetDir,
							   ItemStack pendingDelivery, Direction deliverFromDir) {
		// With no level there is no game time to start from, so the item is not added.
		if (level == null) return;
		// The visible stack is copied, but pendingDelivery is kept as the given reference.
		transitItems.add(new TransitItem(stack.copy(), from, to, level.getGameTime(),
				targetPos, targetDir, pendingDelivery, deliverFromDir));
	}

	// Direction → primer slot global de su cara (9 slots por cara)
	public static int getStartSlotForDirection(@Nullable Direction dir) {
		// A null direction maps to slot 0, the same start as DOWN. Faces take consecutive
		// nine-slot blocks in Direction ordinal order, so the start is ordinal * 9.
		if (dir == null) return 0;
		return switch (dir) {
			case DOWN  -> 0;
			case UP    -> 9;
			case NORTH -> 18;
			case SOUTH -> 27;
			case WEST  -> 36;
			case EAST  -> 45;
		};
	}

	// Reverse map: slot global → Direccion
	public static Direction getDirectionForSlot(int slot) {
		// Inverse of getStartSlotForDirection for 0 to 53: slot 30 is not below 27 but is below
		// 36, so it gives SOUTH. Negative slots fall to DOWN and anything from 45 up to EAST.
		if (slot < 9)  return Direction.DOWN;
		if (slot < 18) return Direction.UP;
		if (slot < 27) return Direction.NORTH;
		if (slot < 36) return Direction.SOUTH;
		if (slot < 45) return Direction.WEST;
		return Direction.EAST;
	}

	public TuberiaDiamanteV1BlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_DIAMANTE_V_1.get(), pos, state);
	}

	public boolean isConnected(Direction dir) {
		// The connection comes from the boolean properties on the block state; with no level it
		// reports no connection.
		if (level == null) return false;
		BlockState state = getBlockState();
		return switch (dir) {
			case DOWN -> state.getValue(TuberiaDiamanteV1Block.DOWN);
			case UP -> state.getValue(TuberiaDiamanteV1Block.UP);
			case NORTH -> state.getValue(TuberiaDiamanteV1Block.NORTH);
			case SOUTH -> state.getValue(TuberiaDiamanteV1Block.SOUTH);
			case WEST -> state.getValue(TuberiaDiamanteV1Block.WEST);
			case EAST -> state.getValue(TuberiaDiamanteV1Block.EAST);
		};
	}

	@Override
	public int getContainerSize() {
		// Fixed at 54 rather than read from the list, the same size loadAdditional rebuilds.
		return 54;
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty())
				return false;
		return true;
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("tuberia_diamante_v_1");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new GUITuberiaDiamanteMenu(id, inventory, this);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Tuberia Diamante");
	}

	@Override
	public NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacksIn) {
		this.stacks = stacksIn;
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Every slot accepts any item, through any face or none.
		return true;
	}

	@Override
	public int[] getSlotsForFace(@Nullable Direction side) {
		// A null side exposes all 54 slots and a real side only its own nine; for example, WEST
		// gives 36 to 44.
		if (side == null) {
			int[] slots = new int[54];
			for (int i = 0; i < slots.length; i++) slots[i] = i;
			return slots;
		}
		int start = getStartSlotForDirection(side);
		int[] slots = new int[9];
		for (int i = 0; i < 9; i++) slots[i] = start + i;
		return slots;
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction dir) {
		return true;
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction dir) {
		return true;
	}

	// Handler de ruteo sin cara
	public IItemHandler getItemHandler() {
		// Returns the null-side routing handler, so inserts go into the buffer, not into the 54
		// slots.
		return getRoutingHandler(null);
	}

	public IItemHandler getHandlerForGlobalSlot(int index) {
		return handler;
	}

	public int getSlotInHandler(int globalSlot) {
		return globalSlot;
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// Unless a loot table key is present, the slots are reset to 54 empty stacks before
		// reading, so slots missing from the tag end up empty.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(54, ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		this.blockedFaces = compound.contains("blockedFaces") ? compound.getByte("blockedFaces") : 0;

		// Cargar routingBuffer
		routingBuffer.clear();
		// Tag type 9 is a list and 10 a compound; missing or wrongly typed data leaves the buffer
		// empty, and entries whose stack parses as empty are skipped.
		if (compound.contains("routingBuffer", 9)) {
			ListTag bl = compound.getList("routingBuffer", 10);
			for (int i = 0; i < bl.size(); ++i) {
				CompoundTag t = bl.getCompound(i);
				ItemStack s = ItemStack.parseOptional(lookupProvider, t.getCompound("stack"));
				if (!s.isEmpty()) {
					// A missing fromDir key restores the null entry face, since saveAdditional
					// writes the key only for non-null directions.
					Direction from = t.contains("fromDir") ? Direction.values()[t.getByte("fromDir") & 7] : null;
					long arrivedTick = t.getLong("arrivedTick");
					routingBuffer.addLast(new RoutingEntry(s, from, arrivedTick));
				}
			}
		}

		// Cargar transitItems
		transitItems.clear();
		if (compound.contains("transitItems", 9)) {
			ListTag list = compound.getList("transitItems", 10);
			for (int i = 0; i < list.size(); ++i) {
				CompoundTag t = list.getCompound(i);
				ItemStack s = ItemStack.parseOptional(lookupProvider, t.getCompound("stack"));
				// Entries without targetPos or pendingDelivery are dropped, because their delivery
				// cannot be rebuilt.
				if (!s.isEmpty() && t.contains("targetPos") && t.contains("pendingDelivery")) {
					Direction from = Direction.values()[t.getByte("from") & 7];
					Direction to   = Direction.values()[t.getByte("to")   & 7];
					long startTick = t.getLong("startTick");
					BlockPos targetPos = BlockPos.of(t.getLong("targetPos"));
					Direction targetDir = Direction.values()[t.getByte("targetDir") & 7];
					ItemStack pendingDelivery = ItemStack.parseOptional(lookupProvider, t.getCompound("pendingDelivery"));
					Direction deliverFromDir = t.contains("deliverFromDir")
							? Direction.values()[t.getByte("deliverFromDir") & 7] : null;
					TransitItem item = new TransitItem(s, from, to, startTick, targetPos, targetDir, pendingDelivery, deliverFromDir);
					item.delivered = t.getBoolean("delivered");
					transitItems.add(item);
				}
			}
		}
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		// Guardar routingBuffer
		ListTag bl = new ListTag();
		for (RoutingEntry entry : routingBuffer) {
			CompoundTag t = new CompoundTag();
			t.put("stack", entry.stack.save(lookupProvider));
			if (entry.fromDir != null) t.putByte("fromDir", (byte)entry.fromDir.ordinal());
			t.putLong("arrivedTick", entry.arrivedTick);
			bl.add(t);
		}
		// The buffer list is written even when empty.
		compound.put("routingBuffer", bl);
		if (blockedFaces != 0) compound.putByte("blockedFaces", blockedFaces);
		// Guardar transitItems
		compound.put("transitItems", writeTransitItems(lookupProvider));
	}

	private ListTag writeTransitItems(HolderLookup.Provider provider) {
		ListTag list = new ListTag();
		for (TransitItem item : transitItems) {
			CompoundTag t = new CompoundTag();
			t.put("stack", item.stack.save(provider));
			t.putByte("from", (byte) item.from.ordinal());
			t.putByte("to",   (byte) item.to.ordinal());
			t.putLong("startTick", item.startTick);
			t.putLong("targetPos", item.targetPos.asLong());
			t.putByte("targetDir", (byte) item.targetDir.ordinal());
			t.put("pendingDelivery", item.pendingDelivery.save(provider));
			if (item.deliverFromDir != null) t.putByte("deliverFromDir", (byte) item.deliverFromDir.ordinal());
			t.putBoolean("delivered", item.delivered);
			list.add(t);
		}
		return list;
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		// Clients receive the whole saved tag (slots, buffer, transit items and blocked faces),
		// not a subset.
		return saveWithFullMetadata(provider);
	}

	// ═══ IPipeBlockEntity ═══
	@Override
	public boolean isFaceBlocked(Direction dir) {
		// Tests this face's bit: with blockedFaces 0b000100 only NORTH (ordinal 2) is blocked.
		return (blockedFaces & (1 << dir.ordinal())) != 0;
	}

	@Override
	public void setFaceBlocked(Direction dir, boolean blocked) {
		if (blocked) {
			// Only this face's bit changes; ordinals stop at 5, so the shifted value fits in the
			// byte.
			blockedFaces |= (byte)(1 << dir.ordinal());
		} else {
			blockedFaces &= (byte)~(1 << dir.ordinal());
		}
		setChanged();
	}

	// ═══ TICK: ruteo y transito visual ═══
	public static void serverTick(Level level, BlockPos pos, BlockState state, TuberiaDiamanteV1BlockEntity be) {
		// Mover al buffer los stacks con count > 1 que quedaron en los slots
		for (int i = 0; i < 54; i++) {
			// Any slot holding more than one item has its whole stack moved to the buffer tail
			// with no entry face and the slot emptied. A slot with 5 cobblestone becomes empty and
			// 5 cobblestone queue for routing, so after this loop each slot holds at most one
			// item.
			ItemStack stuck = be.stacks.get(i);
			if (!stuck.isEmpty() && stuck.getCount() > 1) {
				be.routingBuffer.addLast(new RoutingEntry(stuck, null, level.getGameTime()));
				be.stacks.set(i, ItemStack.EMPTY);
				be.setChanged();
			}
		}

		// Ruteo de la red de tuberias
		PipeNetworkManager.getInstance().tickNetwork(level, pos, be);

		// Items que terminan el viaje visual: entregar al handler destino y marcar delivered
		long now = level.getGameTime();
		// Counted after tickNetwork, so transit items added during that call do not by themselves
		// cause the resync below.
		int before = be.transitItems.size();
		var it = be.transitItems.iterator();
		while (it.hasNext()) {
			var item = it.next();
			// delivered is set before the insert, so a later tick or a reload never inserts the
			// same trip again, even when this insert leaves a remainder.
			if (item.isComplete(now) && !item.delivered) {
				item.delivered = true;
				// With no handler at the target, the whole pendingDelivery counts as remainder.
				IItemHandler destino = PipeConnectionHelper.getHandlerAt(level, item.targetPos, item.targetDir);
				net.minecraft.world.item.ItemStack resto = destino != null
						? net.neoforged.neoforge.items.ItemHandlerHelper.insertItemStacked(destino, item.pendingDelivery, false)
						: item.pendingDelivery;
				// Leftovers go back to the buffer head tagged with deliverFromDir; only a complete
				// insert reaches the target updates below.
				if (!resto.isEmpty()) {
					// Destino lleno → devolver al buffer (anti-bounce con deliverFromDir)
					be.devolverAlBuffer(resto, item.deliverFromDir);
				} else {
					// Actualizar lastInputDir de tuberias destino
					net.minecraft.world.level.block.entity.BlockEntity targetBE = level.getBlockEntity(item.targetPos);
					// TuberiaOroBlockEntity and TuberiaPiedraLisaBlockEntity targets record the
					// face the item entered them by, the opposite of targetDir: targetDir EAST
					// gives WEST.
					if (targetBE instanceof TuberiaOroBlockEntity targetOro) {
						targetOro.setLastInputDir(item.targetDir.getOpposite());
					} else if (targetBE instanceof TuberiaPiedraLisaBlockEntity targetLisa) {
						targetLisa.setLastInputDir(item.targetDir.getOpposite());
					}
					// The target block is then resynced to clients with flag 3.
					level.sendBlockUpdated(item.targetPos, level.getBlockState(item.targetPos),
							level.getBlockState(item.targetPos), 3);
				}
			}
		}
		// Limpiar transito completados
		be.transitItems.removeIf(item -> item.isComplete(now));
		// removeIf drops every completed item, including ones handled in the loop above, and this
		// pipe is resynced only when at least one was removed.
		if (be.transitItems.size() != before) {
			level.sendBlockUpdated(pos, state, state, 3);
		}
	}

	// ═══ Gafas de Poder ═══
	@Override
	public String getGafasHeader() {
		return "TUBERIA DIAMANTE (Enrutadora)";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		RoutingEntry entry = peekRoutingBuffer();
		// Shows only the head of the buffer, such as "3x Stone", or Vacio in a muted colour when
		// the buffer is empty.
		rows.add(GafasRow.kv("BUFFER", entry != null ? entry.stack.getCount() + "x " + entry.stack.getHoverName().getString() : "Vacio",
				entry != null ? 0xFFCCF0FF : 0xFF3A5060));
		rows.add(GafasRow.kv("MODO", "Filtros por cara (ver GUI)", 0xFF3D899F));
	}
}
