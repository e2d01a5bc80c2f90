/*
 * Holds the state of a steam generator block: two item slots for fuel and water input, a stored
 * energy value, burn timers and a tank that only accepts water, capped at 8000. These values are
 * written to NBT for saving and read back on load. The energy, burn timers and tank level are also
 * copied into the block update tag so the client receives them, while items travel only in the
 * saved data. Automation can insert through any face under the same per-slot rules as manual
 * placement, but can never extract.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.DinamoVaporMenu;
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
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class DinamoVaporBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	public static final int SLOT_COMBUSTIBLE = 0;
	public static final int SLOT_AGUA_IN = 1;

	/**
	 * Ceiling for stored energy, which loading enforces.
	 */
	public static final double ENERGIA_MAX = 4000;
	public static final int EU_POR_TICK = 48;
	public static final int VOLTAJE = 32;
	public static final int AMPERIOS = 2;

	public static final int TANQUE_AGUA_MAX = 8000;
	public static final int AGUA_POR_TICK = 4;
	public static final int AGUA_POR_CELDA = 1000;

	public double energia = 0;
	public int burnTime = 0;
	public int totalBurnTime = 0;

	/**
	 * Rejects every fluid other than water, so a fill with any other fluid places nothing in the
	 * tank.
	 */
	public final FluidTank tanqueAgua = new FluidTank(TANQUE_AGUA_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == Fluids.WATER;
		}
	};

	/**
	 * Two slots, addressed by SLOT_COMBUSTIBLE and SLOT_AGUA_IN.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(2, ItemStack.EMPTY);
	/**
	 * Wraps this container for a null side. getSlotsForFace ignores the side, so both slots are
	 * reachable, and insertion and extraction follow the face checks at the end of the class.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public DinamoVaporBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.DINAMO_VAPOR.get(), position, state);
	}

	public SidedInvWrapper getItemHandler() {
		return this.handler;
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// With no loot table stored, the slot list is rebuilt empty at full size before items are
		// read, so slots absent from the tag end up empty instead of keeping old stacks.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// Clamped on load: a saved 5000 comes back as 4000.
		this.energia = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
		this.burnTime = compound.getInt("burnTime");
		this.totalBurnTime = compound.getInt("totalBurnTime");
		int agua = compound.getInt("tanqueAgua");
		// Emptying first makes the tank hold exactly the saved amount instead of adding to its
		// current contents. The fill stops at capacity, so a saved 9000 leaves 8000, and a zero or
		// missing value leaves the tank empty.
		this.tanqueAgua.drain(this.tanqueAgua.getFluidAmount(), IFluidHandler.FluidAction.EXECUTE);
		if (agua > 0)
			this.tanqueAgua.fill(new FluidStack(Fluids.WATER, agua), IFluidHandler.FluidAction.EXECUTE);
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Items are written only when no loot table reference was saved in their place.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia", this.energia);
		compound.putInt("burnTime", this.burnTime);
		compound.putInt("totalBurnTime", this.totalBurnTime);
		compound.putInt("tanqueAgua", this.tanqueAgua.getFluidAmount());
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// The four values are added on top of the base tag. Slot contents are not included, so
		// clients do not learn them from this packet.
		CompoundTag tag = super.getUpdateTag(lookupProvider);
		tag.putDouble("energia", this.energia);
		tag.putInt("burnTime", this.burnTime);
		tag.putInt("totalBurnTime", this.totalBurnTime);
		tag.putInt("tanqueAgua", this.tanqueAgua.getFluidAmount());
		return tag;
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		// Only the four synced values are applied, using the same drain-then-fill as loading, but
		// energy is not clamped here.
		CompoundTag tag = pkt.getTag();
		if (tag != null) {
			this.energia = tag.getDouble("energia");
			this.burnTime = tag.getInt("burnTime");
			this.totalBurnTime = tag.getInt("totalBurnTime");
			int agua = tag.getInt("tanqueAgua");
			this.tanqueAgua.drain(this.tanqueAgua.getFluidAmount(), IFluidHandler.FluidAction.EXECUTE);
			if (agua > 0)
				this.tanqueAgua.fill(new FluidStack(Fluids.WATER, agua), IFluidHandler.FluidAction.EXECUTE);
		}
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
		return Component.literal("dinamo_vapor");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory player) {
		// The menu receives a fresh buffer carrying only this block's position.
		return new DinamoVaporMenu(id, player, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Dinamo de Vapor");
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
		// The fuel slot takes any stack with a smelting burn time above zero, and the water slot
		// takes a water bucket or the CELDA_AGUA item. Any other index rejects everything.
		if (index == SLOT_COMBUSTIBLE)
			return stack.getBurnTime(RecipeType.SMELTING) > 0;
		if (index == SLOT_AGUA_IN)
			return stack.getItem() == Items.WATER_BUCKET
					|| stack.getItem() == IndtustrialbuildModItems.CELDA_AGUA.get();
		return false;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every side exposes every slot, which with two slots is [0, 1].
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Extraction is refused on every face, so automation through the item handler never
		// removes items.
		return false;
	}
}
