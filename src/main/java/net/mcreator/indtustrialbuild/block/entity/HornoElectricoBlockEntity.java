/*
 * Holds the state of an electric furnace block with eight slots: stored energy against a capacity,
 * processing progress against a target, a recipe value and the voltage last received. No tick
 * logic lives here; these public fields are saved and loaded along with the items and sent to the
 * client in a hand-built update tag, which onDataPacket reads back for the info rows in
 * addGafasInfo. Items can be inserted into every slot except 2 and extracted only from slots 2 and
 * 7.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUIHornoElectricoMenu;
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

public class HornoElectricoBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * Eight slots; the face rules below treat 2 and 7 as the outputs.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(8, ItemStack.EMPTY);
	/**
	 * The null side is passed to the face checks below, which ignore the direction.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public double energia = 0;
	/**
	 * Written into the update tag but not saved to disk, so it reads 0 after loading until
	 * something sets it again; addGafasInfo then falls back to 32.
	 */
	public int voltajeRecibido = 0;
	/**
	 * This default, and the 200 for progresoMax, are restored by loading and syncing whenever the
	 * stored value is 0 or negative.
	 */
	public double energiaMax = 4000;
	public double progreso = 0;
	public double progresoMax = 200;
	public double recipe = 0;

	public HornoElectricoBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.HORNO_ELECTRICO.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		energia      = compound.getDouble("energia");
		energiaMax   = compound.getDouble("energiaMax");
		// A missing key reads as 0, so both maxima fall back to their defaults rather than leaving
		// a zero capacity or target.
		if (energiaMax <= 0) energiaMax = 4000;
		progreso     = compound.getDouble("progreso");
		progresoMax  = compound.getDouble("progresoMax");
		if (progresoMax <= 0) progresoMax = 200;
		recipe       = compound.getDouble("recipe");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia",    energia);
		compound.putDouble("energiaMax", energiaMax);
		compound.putDouble("progreso",   progreso);
		compound.putDouble("progresoMax",progresoMax);
		compound.putDouble("recipe",     recipe);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// This is a fresh tag, not the parent's. Only these six numbers reach the client.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia",    energia);
		tag.putDouble("energiaMax", energiaMax);
		tag.putDouble("progreso",   progreso);
		tag.putDouble("progresoMax",progresoMax);
		tag.putDouble("recipe",     recipe);
		tag.putInt("voltajeRecibido", voltajeRecibido);
		return tag;
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		CompoundTag tag = pkt.getTag();
		if (tag == null) return;
		energia     = tag.getDouble("energia");
		energiaMax  = tag.getDouble("energiaMax");
		// The client applies the same fallbacks as loading, so a bad or missing maximum never
		// reaches the info bars as 0.
		if (energiaMax <= 0) energiaMax = 4000;
		progreso    = tag.getDouble("progreso");
		progresoMax = tag.getDouble("progresoMax");
		if (progresoMax <= 0) progresoMax = 200;
		recipe      = tag.getDouble("recipe");
		voltajeRecibido = tag.getInt("voltajeRecibido");
	}

	@Override
	public int getContainerSize() { return stacks.size(); }

	@Override
	public boolean isEmpty() {
		for (ItemStack s : stacks) if (!s.isEmpty()) return false;
		return true;
	}

	@Override
	public Component getDefaultName() { return Component.literal("horno_electrico"); }

	@Override
	public int getMaxStackSize() { return 64; }

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new GUIHornoElectricoMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(worldPosition));
	}

	@Override
	public Component getDisplayName() { return Component.literal("Horno Electrico"); }

	@Override protected NonNullList<ItemStack> getItems() { return stacks; }
	@Override protected void setItems(NonNullList<ItemStack> newStacks) { stacks = newStacks; }

	/**
	 * Slot 2 is the only slot nothing can be put into, by hand or through a face.
	 */
	@Override public boolean canPlaceItem(int index, ItemStack stack) { return index != 2; }

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) { return canPlaceItem(index, stack); }

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Of the eight slots, only 2 and 7 pass this test.
		return index != 0 && index != 1 && index != 3
			&& index != 4 && index != 5 && index != 6;
	}

	public SidedInvWrapper getItemHandler() { return handler; }

	@Override
	public String getGafasHeader() { return "HORNO ELÉCTRICO"; }

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// With no received voltage the badge and colour use 32; the amperage is passed as 0.
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(voltajeRecibido > 0 ? voltajeRecibido : 32, 0),
			GafasTierHelper.tierColor(voltajeRecibido > 0 ? voltajeRecibido : 32)));
		// The state text and the progress bar both depend on progreso being above 0.
		rows.add(GafasRow.kv("ESTADO", progreso > 0 ? "PROCESANDO" : "EN ESPERA", progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));
		// Values are truncated to int for the bar, e.g. 3999.9 of 4000 shows as 3999.
		rows.add(GafasRow.bar("ENERGIA", (int)energia, (int)energiaMax, "EU", 0xFFFFAA00));
		if (progreso > 0)
			rows.add(GafasRow.bar("PROGRESO", (int)progreso, (int)progresoMax, "t", 0xFF00AAFF));
	}
}
