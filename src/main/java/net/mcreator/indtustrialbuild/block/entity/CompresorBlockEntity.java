/*
 * Keeps the state of a compressor block: nine slots, energy and its maximum, progress and its
 * maximum, a recipe value, and the last received voltage. Saving and loading handle all of these
 * except the voltage, and replace non-positive maxima with the defaults 4000 and 200. Client sync
 * differs from the other machines. The update tag carries only the numeric values plus the
 * voltage, and onDataPacket reads them back with the same defaults. The side checks and the
 * goggles rows are built from the same fields.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUICompresorMenu;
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
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class CompresorBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * Slot 2 is the only slot closed to inserts. Slots 2, 7 and 8 are the only ones open to
	 * extraction, so 7 and 8 can be both filled and emptied from outside.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);
	public double energia = 0;
	/** Voltaje del último pulso de energía recibido. */
	public int voltajeRecibido = 0;
	/**
	 * Both maxima are saved per block. Load and sync reset them to these defaults whenever they
	 * read as zero or less.
	 */
	public double energiaMax = 4000.0;
	public double progreso = 0.0;
	public double progresoMax = 200.0;
	/**
	 * The recipe is kept as a double and travels in both the save and the update tag.
	 */
	public double recipe = 0;

	public CompresorBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.COMPRESOR.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		energia = compound.getDouble("energia");
		energiaMax = compound.getDouble("energiaMax");
		// A tag without energiaMax reads 0.0, which becomes 4000.0. The same applies to
		// progresoMax, which becomes 200.0.
		if (energiaMax <= 0.0)
			energiaMax = 4000.0;
		progreso = compound.getDouble("progreso");
		progresoMax = compound.getDouble("progresoMax");
		if (progresoMax <= 0.0)
			progresoMax = 200.0;
		recipe = compound.getDouble("recipe");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia", energia);
		compound.putDouble("energiaMax", energiaMax);
		compound.putDouble("progreso", progreso);
		compound.putDouble("progresoMax", progresoMax);
		compound.putDouble("recipe", recipe);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	/**
	 * The update tag carries only the five machine values and voltajeRecibido. Items are not
	 * included, so clients never get the inventory through this path.
	 */
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Uses the same keys as saveAdditional, plus voltajeRecibido, which saveAdditional does
		// not write.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", energia);
		tag.putDouble("energiaMax", energiaMax);
		tag.putDouble("progreso", progreso);
		tag.putDouble("progresoMax", progresoMax);
		tag.putDouble("recipe", recipe);
		tag.putInt("voltajeRecibido", voltajeRecibido);
		return tag;
	}

	/**
	 * This is the client side of the sync. It reads back exactly what getUpdateTag wrote and
	 * repeats the defaults, so the maxima are never zero or negative on the client.
	 */
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		CompoundTag tag = pkt.getTag();
		// A packet without a tag leaves every value unchanged.
		if (tag == null)
			return;

		energia = tag.getDouble("energia");
		energiaMax = tag.getDouble("energiaMax");
		if (energiaMax <= 0.0)
			energiaMax = 4000.0;
		progreso = tag.getDouble("progreso");
		progresoMax = tag.getDouble("progresoMax");
		if (progresoMax <= 0.0)
			progresoMax = 200.0;
		recipe = tag.getDouble("recipe");
		voltajeRecibido = tag.getInt("voltajeRecibido");
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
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
		return Component.literal("compresor");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new GUICompresorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Compresor");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Only slot 2 is refused, whatever the stack.
		return index != 2;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Extraction is allowed only from slots 2, 7 and 8, on every side.
		return index != 0 && index != 1 && index != 3 && index != 4 && index != 5 && index != 6;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	// ── IGafasInfoProvider ────────────────────────────────────────────────
	@Override
	public String getGafasHeader() { return "COMPRESOR"; }

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// voltajeRecibido is not saved, so it is 0 after a load. The tier then shows 32 until a
		// pulse arrives.
		rows.add(GafasRow.kv(
			"TIER", GafasTierHelper.tierBadge(voltajeRecibido > 0 ? voltajeRecibido : 32, 0),
			GafasTierHelper.tierColor(voltajeRecibido > 0 ? voltajeRecibido : 32)));
		// Any positive progress counts as processing; exactly 0 shows the waiting state.
		rows.add(GafasRow.kv(
			"ESTADO", progreso > 0 ? "PROCESANDO" : "EN ESPERA",
			progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));
		rows.add(GafasRow.bar(
			"ENERGIA", (int) energia, (int) energiaMax, "EU", 0xFFFFAA00));
		// The values are truncated for the bar, so a progreso of 50.7 out of 200.0 shows as 50 of
		// 200.
		if (progreso > 0)
			rows.add(GafasRow.bar(
				"PROGRESO", (int) progreso, (int) progresoMax, "t", 0xFF00AAFF));
	}
}
