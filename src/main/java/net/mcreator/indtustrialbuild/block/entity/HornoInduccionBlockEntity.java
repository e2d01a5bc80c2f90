/*
 * Block entity for a two-line smelting machine with four slots: slots 0 and 1 are inputs and slots
 * 2 and 3 are outputs. Energy, shared heat, common progress and the last received voltage are
 * public fields that other code reads and writes directly. These fields are saved to NBT alongside
 * the items. The client update tag reuses the full save, so the menu and the goggles see the same
 * values as the server. Automation may insert only into the inputs and take only from the outputs,
 * through any face.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.HornoInduccionMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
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

/**
 * Horno de Inducción (MT, 128 V): dos líneas de fundición vanilla que comparten el calor
 * (HornoInduccionProcedure).
 *
 * Slots: 0 y 1 entradas (línea A y B), 2 y 3 sus salidas.
 */
public class HornoInduccionBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * Fixed at four slots; the reset in loadAdditional sizes the list from getContainerSize, which
	 * is this list's own size, so it stays at four.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(4, ItemStack.EMPTY);

	public double energia = 0;
	/**
	 * Not written by saveAdditional, so any change to it returns to 4000 on the next load.
	 */
	public double energiaMax = 4000.0;
	/** Calor compartido por las dos líneas, 0-10000. */
	public double calor = 0;
	/** Avance común de las dos líneas; funde al llegar a 4000. */
	public double progreso = 0;
	/** Voltaje del último pulso de energía recibido. */
	public int voltajeRecibido = 0;

	public HornoInduccionBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.HORNO_INDUCCION.get(), pos, state);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		// With no loot table in the tag, the list is replaced by empty stacks first, so slots
		// missing from the tag load as empty instead of keeping old contents.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, lp);
		// Keys absent from the tag read as 0, so older saves start with no energy, heat or
		// progress.
		energia = tag.getDouble("energia");
		calor = tag.getDouble("calor");
		progreso = tag.getDouble("progreso");
		voltajeRecibido = tag.getInt("voltajeRecibido");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		// While a loot table is pending only its reference is stored, not the items; the numeric
		// fields below are written in both cases.
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, lp);
		tag.putDouble("energia", energia);
		tag.putDouble("calor", calor);
		tag.putDouble("progreso", progreso);
		tag.putInt("voltajeRecibido", voltajeRecibido);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		CompoundTag tag = new CompoundTag();
		// The update tag carries items plus energy, heat, progress and voltage, because it is
		// built by the same method that writes the save.
		this.saveAdditional(tag, lp);
		return tag;
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack s : this.stacks)
			if (!s.isEmpty())
				return false;
		return true;
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("horno_induccion");
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Horno de Inducción");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// Only the block position travels to the menu; the menu resolves this block entity from it
		// on its side.
		return new HornoInduccionMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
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
		// Solo las entradas; las salidas se vacían.
		return index < 2;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every face exposes all four slots, so whether a transfer is allowed is decided only by
		// the placement and extraction checks below.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		// The face is ignored, so the slot-index rule is the same from every side.
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Inputs can't be pulled back out by hoppers or pipes, and outputs can't be filled through
		// canPlaceItem, so items move in one direction only.
		return index >= 2;
	}

	// ── IGafasInfoProvider ────────────────────────────────────────────────
	@Override
	public String getGafasHeader() {
		return "HORNO DE INDUCCION";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(128, 0), GafasTierHelper.tierColor(128)));
		// The state depends only on progreso: with heat above 0 but progreso at 0 it still shows
		// EN ESPERA.
		rows.add(GafasRow.kv("ESTADO", progreso > 0 ? "FUNDIENDO" : "EN ESPERA",
				progreso > 0 ? GafasColors.C_ACTIVE : GafasColors.C_INACTIVE));
		// The int cast truncates, so calor 2500.7 shows as 2500 out of 10000.
		rows.add(GafasRow.bar("CALOR", (int) calor, 10000, "", 0xFFFF6B2C));
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) energiaMax, "EU", GafasColors.C_EU));
		// The progress bar appears only while progreso is positive and is scaled to 4000, the same
		// value used as the melt threshold.
		if (progreso > 0)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, 4000, "", GafasColors.C_PROG));
	}
}
