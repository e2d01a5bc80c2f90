/*
 * Holds the state of a machine with eight item slots, stored energy against a saved maximum,
 * progress against a saved maximum, a recipe value and a mode. Nothing here advances them; other
 * code reads and writes the public fields. Saving and loading cover all of it plus items,
 * replacing non-positive maxima with 4000 and 200. A mode still left in persistent data is moved
 * into the main tag. Client sync sends the numbers and voltajeRecibido, but no items, through
 * getUpdateTag and onDataPacket. Automation sees every slot through one SidedInvWrapper and may
 * insert anywhere except slot 2, extracting only from slots 2 and 7.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.TrefiladoraMenu;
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class MaquinaTrefiladoraBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	private NonNullList<ItemStack> stacks = NonNullList.withSize(8, ItemStack.EMPTY);
	/**
	 * Built once with no side; since getSlotsForFace ignores the side, every face gets the same
	 * slot rules.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public double energia = 0;
	/**
	 * Synced to clients and used for the overlay tier, but never saved to disk.
	 */
	public int voltajeRecibido = 0;
	public double energiaMax = 4000;

	public double progreso = 0;
	public double progresoMax = 200;

	public double recipe = 0;
	public int modo = 0;

	public MaquinaTrefiladoraBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.MAQUINA_TREFILADORA.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// Same loot-table rule as the other containers: without one, all eight slots are reset
		// before items load.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		energia = compound.getDouble("energia");
		energiaMax = compound.getDouble("energiaMax");
		// getDouble returns 0 for a missing key, so a save without energiaMax loads with 4000
		// instead of a zero maximum.
		if (energiaMax <= 0)
			energiaMax = 4000;
		progreso = compound.getDouble("progreso");
		progresoMax = compound.getDouble("progresoMax");
		if (progresoMax <= 0)
			progresoMax = 200;
		recipe = compound.getDouble("recipe");
		modo = compound.getInt("modo");
		// Migration: if the main tag has no "modo" but persistent data holds 2.0, modo becomes 2
		// and the old key is removed, so the next save keeps it only in the main tag.
		if (!compound.contains("modo") && getPersistentData().contains("modo")) {
			modo = (int) getPersistentData().getDouble("modo");
			getPersistentData().remove("modo");
		}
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
		compound.putInt("modo", modo);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// No items are included; the client copy receives only the numbers.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", energia);
		tag.putDouble("energiaMax", energiaMax);
		tag.putDouble("progreso", progreso);
		tag.putDouble("progresoMax", progresoMax);
		tag.putDouble("recipe", recipe);
		tag.putInt("modo", modo);
		tag.putInt("voltajeRecibido", voltajeRecibido);
		return tag;
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		CompoundTag tag = pkt.getTag();
		if (tag == null)
			return;
		energia = tag.getDouble("energia");
		energiaMax = tag.getDouble("energiaMax");
		if (energiaMax <= 0)
			energiaMax = 4000;
		progreso = tag.getDouble("progreso");
		progresoMax = tag.getDouble("progresoMax");
		if (progresoMax <= 0)
			progresoMax = 200;
		recipe = tag.getDouble("recipe");
		modo = tag.getInt("modo");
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
		return Component.literal("maquina_trefiladora");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new TrefiladoraMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Maquina Trefiladora");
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
		// Only slot 2 is refused, so slot 7 accepts insertion as well as extraction.
		return index != 2;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Of slots 0 to 7, this lets only 2 and 7 be taken out through a face.
		return index != 0 && index != 1 && index != 3 && index != 4 && index != 5 && index != 6;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	// ── IGafasInfoProvider ───────────────────────────────────────────────────

	private static final String[] NOMBRES_MODO = { "Rodando", "Corte", "Extrusión" };

	@Override
	public String getGafasHeader() {
		return "TREFILADORA";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// With nothing received yet, for example voltajeRecibido 0, the badge is drawn for 32.
		int tier = voltajeRecibido > 0 ? voltajeRecibido : 32;
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(tier, 0), GafasTierHelper.tierColor(tier)));
		// Modes 0 to 2 map to names; any other value shows "?" instead of indexing out of bounds.
		rows.add(GafasRow.kv("MODO", modo >= 0 && modo < NOMBRES_MODO.length ? NOMBRES_MODO[modo] : "?", 0xFFCCF0FF));
		// Status is derived from progreso being above 0, since this class has no active flag.
		rows.add(GafasRow.kv("ESTADO", progreso > 0 ? "PROCESANDO" : "EN ESPERA",
				progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));
		// Both values are cast to int, so fractional energy and maxima are truncated.
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) energiaMax, "EU", 0xFFFFAA00));
		if (progreso > 0)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, (int) progresoMax, "t", 0xFF00AAFF));
	}
}
