/*
 * Block entity for a single-slot solar panel that accepts only a Batería RE. It holds a public
 * energy buffer and a flag telling whether it generated on the last tick, and both are saved with
 * the slot. The client update tag is the save without metadata, so the menu gets the same values.
 * One sided item handler, built once, exposes the slot to every face, and both insertion and
 * extraction go through the WorldlyContainer checks below.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.GUIPanelSolarMenu;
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
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

/**
 * Panel solar: buffer de hasta 2 EU y un slot para cargar una Batería RE. La lógica está en
 * PanelSolarProcedure.
 */
public class PanelSolarBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	/**
	 * Just one slot, index 0, which is the battery being charged.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
	/**
	 * Built once with a null side and returned by every getItemHandler call; the null side reaches
	 * getSlotsForFace, which ignores it.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	/**
	 * Nothing in this class clamps it; any limit on the buffer is applied by whatever code writes
	 * it.
	 */
	public double energia = 0;
	/** Si en el último tick tenía sol y cielo abierto. */
	public boolean generando = false;

	public PanelSolarBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.PANEL_SOLAR.get(), pos, state);
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(tag, lookupProvider);
		// Without a loot table, the slot is emptied before loading so that a tag without items
		// leaves it empty.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, lookupProvider);
		this.energia = tag.getDouble("energia");
		// Absent keys load as 0 and false.
		this.generando = tag.getBoolean("generando");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(tag, lookupProvider);
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, lookupProvider);
		tag.putDouble("energia", this.energia);
		tag.putBoolean("generando", this.generando);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// saveWithoutMetadata runs saveAdditional, so the client receives the battery slot,
		// energia and generando.
		return this.saveWithoutMetadata(lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	protected Component getDefaultName() {
		return Component.literal("Panel Solar");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new GUIPanelSolarMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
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
		// Checks the item type only; the index and the stack size aren't considered, so any stack
		// of Batería RE is accepted.
		return stack.getItem() == IndtustrialbuildModItems.BATERIA_RE.get();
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
		// Any slot can be taken from any face, so automation can remove the battery whatever its
		// charge.
		return true;
	}
}
