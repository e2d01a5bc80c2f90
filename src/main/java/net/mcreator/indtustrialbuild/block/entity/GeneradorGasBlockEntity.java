/*
 * Runs a lava-fuelled generator block with two slots: slot 0 takes fuel and slot 1 takes a
 * rechargeable battery. serverTick counts down burn time while filling a 128 EU buffer, loads new
 * fuel when the countdown ends, and moves up to 100 EU per tick into the battery. It also keeps
 * the block's ENCENDIDO property in step with burning and passes energy on through
 * EnergiaRedProcedure. energia, burnTime and totalBurnTime are saved to disk and pushed to the
 * client in the update tag, where onDataPacket reads them back for the info rows built by
 * addGafasInfo.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.GeneradorGasBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorGasMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class GeneradorGasBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	/**
	 * Slot 0 holds fuel and slot 1 the battery; this size of 2 also sets getContainerSize and the
	 * slot range offered to every face.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(2, ItemStack.EMPTY);
	/**
	 * Wraps this container with no side; both getters below return this same instance.
	 */
	private final IItemHandler handler = new InvWrapper(this);

	// Estado
	public double energia = 0;
	/**
	 * Ticks left on the current fuel; 0 means idle and lets serverTick load more fuel.
	 */
	public int burnTime = 0;
	/**
	 * Length of the last fuel loaded, kept so the info bar can show burnTime against it; it is
	 * never reset, so it stays set after burning ends.
	 */
	public int totalBurnTime = 0;
	public static final double ENERGIA_MAX = 128;
	public static final int EU_POR_TICK = 32;
	public static final int LAVA_BUCKET_TICKS = 20_000;
	public static final int CELDA_LAVA_TICKS = 10_000;
	public static final int VOLTAJE = 32;
	public static final int AMPERIOS = 2;

	public GeneradorGasBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.GENERADOR_GAS.get(), pos, state);
	}

	public IItemHandler getItemHandler() {
		return handler;
	}

	public IItemHandler getItemHandlerInv() {
		return handler;
	}

	public void serverTick(Level level, BlockPos pos, BlockState state) {
		if (level.isClientSide())
			return;

		boolean needsUpdate = false;

		// Quemar combustible
		if (burnTime > 0) {
			// The countdown runs whether or not the buffer has room, but energy is only added
			// while below ENERGIA_MAX and is clamped there, e.g. 112 + 32 gives 128, not 144.
			burnTime--;
			if (energia < ENERGIA_MAX) {
				energia = Math.min(energia + EU_POR_TICK, ENERGIA_MAX);
			}
			needsUpdate = true;
		}

		// Cargar combustible si queda tiempo a 0
		if (burnTime == 0 && energia < ENERGIA_MAX) {
			// This check runs in the same tick that burnTime reached 0 above, so a stocked
			// generator has no idle tick between fuels; while the buffer is full nothing is loaded
			// and the fuel waits in the slot.
			ItemStack combustible = stacks.get(0);
			if (combustible.getItem() == Items.LAVA_BUCKET) {
				totalBurnTime = LAVA_BUCKET_TICKS;
				burnTime = totalBurnTime;
				// The whole slot is replaced by a single empty bucket.
				stacks.set(0, new ItemStack(Items.BUCKET));
				needsUpdate = true;
			} else if (combustible.getItem() == IndtustrialbuildModItems.CELDA_LAVA.get()) {
				totalBurnTime = CELDA_LAVA_TICKS;
				burnTime = totalBurnTime;
				// Cells stack: one is burnt; its empty cell takes the slot only when it was the last.
				combustible.shrink(1);
				ItemStack vacia = new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get());
				// When more cells remain in the slot, the empty cell is dropped as an item in the
				// world one block above.
				if (combustible.isEmpty()) stacks.set(0, vacia); else net.minecraft.world.level.block.Block.popResource(level, pos.above(), vacia);
				needsUpdate = true;
			}
		}

		// I/O interno: energía → batería en slot 1
		if (energia > 0) {
			// Only a BATERIA_RE in slot 1 is charged; its charge is read and written through
			// BateriaREItem.
			ItemStack bateria = stacks.get(1);
			if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double carga = BateriaREItem.getCarga(bateria);
				if (carga < 10000.0) {
					// Moves the smallest of 100 EU, the buffered energy and the room left below
					// 10000; e.g. charge 9950 with 128 buffered moves 50, leaving 78 in the
					// buffer.
					double cargar = Math.min(100, Math.min(energia, 10000.0 - carga));
					BateriaREItem.setCarga(bateria, carga + cargar);
					stacks.set(1, bateria);
					energia -= cargar;
					needsUpdate = true;
				}
			}
		}

		// Estado LIT del bloque
		boolean encendido = burnTime > 0;
		// The block state is rewritten only when the lit flag differs, so a steady state causes no
		// block change; flag 3 updates neighbours and sends the change to clients.
		if (state.getValue(GeneradorGasBlock.ENCENDIDO) != encendido) {
			level.setBlock(pos, state.setValue(GeneradorGasBlock.ENCENDIDO, encendido), 3);
			needsUpdate = true;
		}

		if (energia > 0) {
			// Passes the block centre and the literals 32 and 2, which match VOLTAJE and AMPERIOS
			// only by value, so changing those constants does not change this call; any stored
			// energy reaches this branch, so the entity is marked changed and resent every tick it
			// holds energy.
			EnergiaRedProcedure.execute(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 32, 2);
			needsUpdate = true;
		}

		if (needsUpdate) {
			// Marks the entity for saving and resends it so the client's onDataPacket gets the new
			// numbers; the state is read again because setBlock above may have replaced it.
			setChanged();
			BlockState bs = level.getBlockState(pos);
			level.sendBlockUpdated(pos, bs, bs, 3);
		}
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// Without a loot table the list is rebuilt empty before loading, so slots absent from the
		// tag end up empty instead of keeping old stacks.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// Stored energy is clamped to the buffer size; missing keys read as 0.
		energia = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
		burnTime = compound.getInt("burnTime");
		totalBurnTime = compound.getInt("totalBurnTime");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia", energia);
		compound.putInt("burnTime", burnTime);
		compound.putInt("totalBurnTime", totalBurnTime);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		CompoundTag tag = super.getUpdateTag(lookupProvider);
		tag.putDouble("energia", energia);
		tag.putInt("burnTime", burnTime);
		tag.putInt("totalBurnTime", totalBurnTime);
		return tag;
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		CompoundTag tag = pkt.getTag();
		if (tag == null)
			return;
		// The client copies the numbers without clamping; a tag lacking a key sets that field to
		// 0.
		energia = tag.getDouble("energia");
		burnTime = tag.getInt("burnTime");
		totalBurnTime = tag.getInt("totalBurnTime");
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack s : stacks)
			if (!s.isEmpty())
				return false;
		return true;
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("generador_gas");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new GUIGeneradorGasMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Generador de Gas");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Slot 0 accepts only lava buckets and lava cells, so the empty bucket or cell left there
		// can be taken out but not put back; slot 1 accepts only the battery.
		if (index == 0)
			return stack.getItem() == Items.LAVA_BUCKET || stack.getItem() == IndtustrialbuildModItems.CELDA_LAVA.get();
		if (index == 1)
			return stack.getItem() == IndtustrialbuildModItems.BATERIA_RE.get();
		return false;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every face sees both slots; what may move is decided per slot by the two methods below.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Solo el slot de combustible puede sacar items (balde vacío / celda vacía)
		// La batería se gestiona internamente por serverTick, no por automatización
		return index == 0;
	}

	@Override
	public String getGafasHeader() {
		return "GENERADOR DE GAS  (Lava)";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(VOLTAJE, AMPERIOS), GafasTierHelper.tierColor(VOLTAJE)));
		rows.add(GafasRow.kv("VOLTAJE", VOLTAJE + " EU/paquete", 0xFFFFAA00));
		// The maximum shown is VOLTAJE times AMPERIOS, 32 × 2 = 64 EU/t, while the next row
		// reports the 32 EU/t actually generated.
		rows.add(GafasRow.kv("AMPERIOS", AMPERIOS + " A  \u2192  max " + (VOLTAJE * AMPERIOS) + " EU/t", 0xFF44AAFF));
		rows.add(GafasRow.kv("EU/t REAL", EU_POR_TICK + " EU/t generados", 0xFF3D899F));
		rows.add(GafasRow.kv("ESTADO", burnTime > 0 ? "QUEMANDO" : "SIN COMBUSTIBLE", burnTime > 0 ? 0xFF00FF99 : 0xFF3A5060));
		// The burn bar appears once any fuel has been loaded and stays afterwards with burnTime at
		// 0.
		if (totalBurnTime > 0)
			rows.add(GafasRow.bar("QUEMA", burnTime, totalBurnTime, "t", 0xFFFF5500));
		// Energy is truncated to an int for the bar, so 127.5 shows as 127.
		rows.add(GafasRow.bar("BUFFER", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));
	}
}
