/*
 * Holds the state of a mineral washer block: six item slots, an energy counter, a progress counter
 * and an 8000 mB water-only tank. The items (unless a loot table key replaces them), energia,
 * progreso, voltajeRecibido and the tank are saved under fixed keys, and the update tag is that
 * same saved data, so clients receive items and the tank too. Outside code can fill the tank but
 * not drain it through getFluidHandlerExterno, while getTanque gives full access. Items enter the
 * input slot only if LavadoraMineralesProcedure.esLavable accepts them, and the bucket slot takes
 * only water buckets; slots 2 to 5 can be taken from any face.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.LavadoraMineralesProcedure;
import net.mcreator.indtustrialbuild.world.inventory.LavadoraMineralesMenu;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class LavadoraMineralesBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	// Indices de slot
	public static final int SLOT_ENTRADA      = 0;
	/**
	 * Only water buckets are accepted here.
	 */
	public static final int SLOT_BALDE        = 1;
	/**
	 * This slot accepts nothing from outside but can be taken from, like the output slots.
	 */
	public static final int SLOT_BALDE_VACIO  = 2;
	public static final int SLOT_PRINCIPAL    = 3;
	public static final int SLOT_SECUNDARIA   = 4;
	public static final int SLOT_BONUS        = 5;

	/**
	 * The maximum of the ENERGIA bar in the goggles; nothing in this class clamps energia to it.
	 */
	public static final double ENERGIA_MAX = 4000.0;
	/**
	 * Tank capacity in mB and the maximum of the AGUA bar.
	 */
	public static final int TANQUE_MAX = 8000;

	private NonNullList<ItemStack> stacks = NonNullList.withSize(6, ItemStack.EMPTY);
	/**
	 * The null side makes the wrapper call the face methods with a null direction, and here those
	 * return the same results as for any real face.
	 */
	private final net.neoforged.neoforge.items.wrapper.SidedInvWrapper handler = new net.neoforged.neoforge.items.wrapper.SidedInvWrapper(this, null);

	/** Energia almacenada (EU). */
	public double energia = 0;
	/** Voltaje recibido (define el tier mostrado en las gafas). */
	public int voltajeRecibido = 0;
	/** Progreso del ciclo activo. */
	public int progreso = 0;

	private final FluidTank tanque = new FluidTank(TANQUE_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == Fluids.WATER;
		}
		@Override
		protected void onContentsChanged() {
			// Any change to the tank marks the block entity as changed, so tank edits are saved
			// without a separate call.
			LavadoraMineralesBlockEntity.this.setChanged();
		}
	};

	public LavadoraMineralesBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.LAVADORA_MINERALES.get(), pos, state);
	}

	public FluidTank getTanque() {
		return this.tanque;
	}

	// ── IFluidHandler externo: solo fill ──────────────────────────
	public IFluidHandler getFluidHandlerExterno() {
		// A new wrapper is created on every call, but each one reads and fills the same tank
		// field.
		return new IFluidHandler() {
			@Override
			public int getTanks() {
				return 1;
			}

			@Override
			public FluidStack getFluidInTank(int tank) {
				return tanque.getFluid();
			}

			@Override
			public int getTankCapacity(int tank) {
				return tanque.getCapacity();
			}

			@Override
			public boolean isFluidValid(int tank, FluidStack stack) {
				return tanque.isFluidValid(stack);
			}

			@Override
			public int fill(FluidStack resource, FluidAction action) {
				// Fill passes through to the tank, which rejects non-water and stops at 8000 mB.
				return tanque.fill(resource, action);
			}

			@Override
			public FluidStack drain(FluidStack resource, FluidAction action) {
				// Both drain methods return empty and leave the tank alone, so this handler cannot
				// extract water.
				return FluidStack.EMPTY;
			}

			@Override
			public FluidStack drain(int maxDrain, FluidAction action) {
				return FluidStack.EMPTY;
			}
		};
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		// When no loot table is set, the list is rebuilt empty before loading so that slots
		// missing from the tag come out empty.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, provider);
		this.energia = tag.getDouble("energia");
		this.progreso = tag.getInt("progreso");
		this.voltajeRecibido = tag.getInt("voltajeRecibido");
		// The tank is read from the "tanque" compound; a missing key gives an empty compound.
		this.tanque.readFromNBT(provider, tag.getCompound("tanque"));
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, provider);
		tag.putDouble("energia", this.energia);
		tag.putInt("progreso", this.progreso);
		tag.putInt("voltajeRecibido", this.voltajeRecibido);
		tag.put("tanque", this.tanque.writeToNBT(provider, new CompoundTag()));
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		// It reuses saveAdditional, so the sync tag includes items, the tank and every numeric
		// field.
		this.saveAdditional(tag, provider);
		return tag;
	}

	@Override
	public int getContainerSize() {
		return this.stacks.size();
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
		// The default name is the raw id-like text, while getDisplayName returns the readable
		// title.
		return Component.literal("lavadora_minerales");
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Lavadora de Minerales");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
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
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The menu receives a buffer holding only the block position.
		return new LavadoraMineralesMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	// ── WorldlyContainer ────────────────────────────────────────────────────
	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		return switch (slot) {
			// Whether the stack counts as washable is decided by the procedure, not by this class.
			case SLOT_ENTRADA     -> LavadoraMineralesProcedure.esLavable(stack);
			case SLOT_BALDE       -> stack.is(Items.WATER_BUCKET);
			// Slots 2 to 5 refuse every item, both from players' automation and from faces.
			default               -> false;
		};
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Todas las caras exponen todos los slots
		return new int[] { SLOT_ENTRADA, SLOT_BALDE, SLOT_BALDE_VACIO, SLOT_PRINCIPAL, SLOT_SECUNDARIA, SLOT_BONUS };
	}

	@Override
	public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction dir) {
		// The same slot rules apply on every face and for a null direction.
		return this.canPlaceItem(slot, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction dir) {
		// Slots 2 to 5 can be taken on any face, whatever the item; slots 0 and 1 never can.
		return slot >= SLOT_BALDE_VACIO; // de vacio, principal, sec, bonus
	}

	public net.neoforged.neoforge.items.wrapper.SidedInvWrapper getItemHandler() {
		return this.handler;
	}

	@Override
	public String getGafasHeader() { return "LAVADORA DE MINERALES"; }

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		// A voltage of 0 is shown as tier 128; any positive value is shown as its own tier.
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(voltajeRecibido > 0 ? voltajeRecibido : 128, 0),
				GafasTierHelper.tierColor(voltajeRecibido > 0 ? voltajeRecibido : 128)));
		// The status depends only on progreso being above 0, not on energy or water.
		rows.add(GafasRow.kv("ESTADO", progreso > 0 ? "LAVANDO" : "EN ESPERA",
				progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));
		rows.add(GafasRow.bar("AGUA",    tanque.getFluidAmount(), TANQUE_MAX, "mB", 0xFF4C9BE8));
		if (progreso > 0) {
			// The bar limit is the procedure's TICKS, so it appears only while a cycle is running.
			rows.add(GafasRow.bar("PROGRESO", progreso, LavadoraMineralesProcedure.TICKS, "t", 0xFF00AAFF));
		}
	}
}
