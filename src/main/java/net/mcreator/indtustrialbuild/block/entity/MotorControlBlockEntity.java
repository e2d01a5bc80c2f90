/*
 * Three-slot container for the combustion engine's control panel, with a battery slot and two
 * bucket slots. Its items are saved and loaded with loot-table support. The full save is also the
 * client update tag. Placement is decided only by whether the stack is a Batería RE. An
 * item-handler view over the container is exposed for external access.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.MotorControlMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Panel de Control del motor de combustión. Sus tres slots los vacía el motor en cada tick:
 * 0 = batería RE que se carga, 1 = balde de combustible, 2 = balde de refrigerante.
 */
public class MotorControlBlockEntity extends RandomizableContainerBlockEntity {
	/**
	 * Slot indices; canPlaceItem singles out SLOT_BATERIA, and the other two indices share one
	 * rule.
	 */
	public static final int SLOT_BATERIA = 0, SLOT_COMBUSTIBLE = 1, SLOT_REFRIGERANTE = 2;

	private NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);

	public MotorControlBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.MOTOR_CONTROL.get(), pos, state);
	}

	/**
	 * Each call builds a new wrapper over this container, so what goes in or out through it
	 * changes stacks directly.
	 */
	public IItemHandler getItemHandler() {
		return new InvWrapper(this);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// Without a loot table, every slot is emptied before loading, so slots missing from the
		// tag end up empty.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, reg);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		// A pending loot table is saved in place of the items.
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, reg);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// Unlike the other machines here, the update tag includes the block entity's id and
		// position metadata as well as the saved items.
		return this.saveWithFullMetadata(reg);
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

	/** La batería solo va en su slot; los baldes, en los otros dos. */
	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		// Example: a Batería RE in slot 1 gives false, and a bucket in slot 0 gives false. Any
		// item other than a Batería RE passes for slots 1 and 2.
		boolean bateria = stack.is(IndtustrialbuildModItems.BATERIA_RE.get());
		return slot == SLOT_BATERIA ? bateria : !bateria;
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("motor_control");
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Control del Motor");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The menu gets only the block position and finds this container through it.
		return new MotorControlMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}
}
