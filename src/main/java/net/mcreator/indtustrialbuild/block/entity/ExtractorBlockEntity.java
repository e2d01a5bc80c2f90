/*
 * Runs a three-slot machine: slot 0 takes only the three mezquite inputs, slot 1 only the battery,
 * and slot 2 is output that can only be taken out. Energy and progress are saved, and the update
 * tag adds voltajeRecibido for clients. One SidedInvWrapper is built with the entity and returned
 * by getItemHandler, so automation goes through canPlaceItemThroughFace and
 * canTakeItemThroughFace. addGafasInfo derives the state and tier rows from progreso and
 * voltajeRecibido.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.ExtractorMenu;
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

public class ExtractorBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	private NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);

	/**
	 * Built once and shared; with a null side the wrapper uses getSlotsForFace(null), which here
	 * gives all three slots, and the slot rules below still apply.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	// 0 = Entrada flexible (Hoja, Tronco, Resina)
	// 1 = Batería
	// 2 = Salida (Goma)

	public double energia = 0;
	/**
	 * energiaMax and progresoMax are not saved; in this class they set only the bar maximums.
	 */
	public double energiaMax = 1200;
	/**
	 * voltajeRecibido is not saved, so it is 0 after a reload until set again.
	 */
	public int voltajeRecibido = 0;

	public double progreso = 0;
	public double progresoMax = 80;

	public ExtractorBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.EXTRACTOR.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// energia is read without clamping to energiaMax.
		this.energia = compound.getDouble("energia");
		this.progreso = compound.getDouble("progreso");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia", this.energia);
		compound.putDouble("progreso", this.progreso);
	}

	// Sincronización cliente-servidor
	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// saveWithFullMetadata already includes items, energy and progress, and the line after
		// adds voltajeRecibido, which disk saves never store.
		CompoundTag tag = this.saveWithFullMetadata(lookupProvider);
		tag.putDouble("energia", this.energia);
		tag.putDouble("progreso", this.progreso);
		tag.putInt("voltajeRecibido", this.voltajeRecibido);
		return tag;
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		CompoundTag tag = pkt.getTag();
		if (tag == null)
			return;
		// Only the three counters are applied from the packet, and the items it carries are
		// ignored here.
		this.energia = tag.getDouble("energia");
		this.progreso = tag.getDouble("progreso");
		this.voltajeRecibido = tag.getInt("voltajeRecibido");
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
		return Component.literal("extractor");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The menu gets a fresh buffer holding only this block's position.
		return new ExtractorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Extractor");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	// Solo permite la Hoja, el Tronco o la Resina en la entrada.
	// La goma NO puede insertarse mediante tolvas externas.
	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Slot 0 takes resin, log or leaf, slot 1 only the battery, and slot 2 is refused, so
		// output cannot be inserted.
		if (index == 0)
			return stack.getItem() == IndtustrialbuildModItems.RESINA_M_EZQUITE.get() || stack.getItem() == IndtustrialbuildModItems.TRONCO_MEZQUITE.get() || stack.getItem() == IndtustrialbuildModItems.HOJA_MEZQUITE.get();
		if (index == 1)
			return stack.getItem() == IndtustrialbuildModItems.BATERIA_RE.get();
		return false;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	// Salida: el slot 2 (goma) puede extraerse libremente por tuberías/tolvas.
	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Only the output can be pulled out, so the input and battery stay in place for
		// automation.
		return index == 2;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	@Override
	public String getGafasHeader() {
		return "EXTRACTOR  (Resina -> Goma)";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// A voltajeRecibido of 0, such as after a reload, is shown as 32 for both the badge and
		// the colour.
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(voltajeRecibido > 0 ? voltajeRecibido : 32, 0), GafasTierHelper.tierColor(voltajeRecibido > 0 ? voltajeRecibido : 32)));
		// Any progreso above 0 counts as processing, so 0.5 already shows PROCESANDO and the
		// progress bar.
		rows.add(GafasRow.kv("ESTADO", progreso > 0 ? "PROCESANDO" : "EN ESPERA", progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));
		// Both values are truncated to int, so 1199.9 of 1200 shows as 1199.
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) energiaMax, "EU", 0xFFFFAA00));
		if (progreso > 0)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, (int) progresoMax, "t", 0xFF00AAFF));
	}
}
