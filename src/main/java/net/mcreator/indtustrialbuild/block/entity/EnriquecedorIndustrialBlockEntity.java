/*
 * Keeps a nine-slot item inventory, two fluid tanks that each accept a single fluid, and energy,
 * progress and active counters, saves them all to NBT and mirrors the counters and tank amounts to
 * clients. Each tank pushes a block update on the server whenever its contents change, which sends
 * getUpdateTag to clients, where handleUpdateTag rebuilds the tanks from the amounts alone.
 * energia, progreso and activo are public, and this class changes them only in load and sync.
 * addGafasInfo turns the same state into the rows shown for this machine.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.world.inventory.EnriquecedorIndustrialMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class EnriquecedorIndustrialBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	/**
	 * Fixed at nine slots; getContainerSize reads the list size, so every slot range in this class
	 * follows this number.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

	// --- CAPACIDADES Y CONSTANTES ---
	public static final int TANQUE_MAX = 16000;
	/**
	 * Caps energia when it is loaded from disk, and is the maximum of the energy bar.
	 */
	public static final int ENERGIA_MAX = 120;
	public static final int PROGRESO_MAX = 60;
	public static final double IE_POR_TICK = 0.5;

	public double energia = 0;
	/**
	 * voltajeRecibido is neither saved nor sent in the update tag, so it is 0 after a reload or on
	 * a client.
	 */
	public int voltajeRecibido = 0;
	public int progreso = 0;
	public boolean activo = false;

	/**
	 * Only AGUA_DESTILADA passes isFluidValid, so fills with any other fluid are refused.
	 */
	private final FluidTank tanqueDestilada = new FluidTank(TANQUE_MAX) {
		@Override
		public boolean isFluidValid(FluidStack s) {
			return s.getFluid() == IndtustrialbuildModFluids.AGUA_DESTILADA.get();
		}

		@Override
		protected void onContentsChanged() {
			// setChanged marks the chunk for saving, and sendBlockUpdated with flag 3 sends the
			// new amounts to clients; the client-side check stops a client from sending its own
			// updates.
			setChanged();

			if (level != null && !level.isClientSide()) {
				BlockState _bs = getBlockState();
				level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
			}
		}
	};

	/**
	 * Same as the distilled tank, but it accepts only REFRIGERANTE.
	 */
	private final FluidTank tanqueRefrigerante = new FluidTank(TANQUE_MAX) {
		@Override
		public boolean isFluidValid(FluidStack s) {
			return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get();
		}

		@Override
		protected void onContentsChanged() {
			setChanged();

			if (level != null && !level.isClientSide()) {
				BlockState _bs = getBlockState();
				level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
			}
		}
	};

	public EnriquecedorIndustrialBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.ENRIQUECEDOR_INDUSTRIAL.get(), position, state);
	}

	public FluidTank getTanqueDestilada() {
		return tanqueDestilada;
	}

	public FluidTank getTanqueRefrigerante() {
		return tanqueRefrigerante;
	}

	public IItemHandler getItemHandler() {
		// A new wrapper is made on each call, and it exposes all nine slots without regard to
		// side.
		return new InvWrapper(this);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// When the tag names a loot table, the current stacks are kept; otherwise the list is
		// rebuilt empty, so slots missing from the tag load as empty.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);

		ContainerHelper.loadAllItems(tag, this.stacks, reg);

		// A missing key gives an empty compound, so a tank with no saved data loads empty.
		tanqueDestilada.readFromNBT(reg, tag.getCompound("TanqueDestilada"));
		tanqueRefrigerante.readFromNBT(reg, tag.getCompound("TanqueRefrigerante"));

		// Clamped on load: a saved 150 becomes 120, while progreso is read unchanged.
		this.energia = Math.min(tag.getDouble("energia"), ENERGIA_MAX);
		this.progreso = tag.getInt("progreso");
		this.activo = tag.getBoolean("activo");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		// While a loot table is pending, item contents are not written.
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, reg);

		tag.put("TanqueDestilada", tanqueDestilada.writeToNBT(reg, new CompoundTag()));
		tag.put("TanqueRefrigerante", tanqueRefrigerante.writeToNBT(reg, new CompoundTag()));

		tag.putDouble("energia", energia);
		tag.putInt("progreso", progreso);
		tag.putBoolean("activo", activo);
	}

	// Sincronización cliente-servidor
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// Carries only counters and fluid amounts, with no items and no fluid type, which
		// handleUpdateTag rebuilds from each tank's fixed fluid.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", energia);
		tag.putInt("progreso", progreso);
		tag.putBoolean("activo", activo);
		tag.putInt("DestiladaAmt", tanqueDestilada.getFluidAmount());
		tag.putInt("RefrigeranteAmt", tanqueRefrigerante.getFluidAmount());
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
		if (tag == null)
			return;
		this.energia = tag.getDouble("energia");
		this.progreso = tag.getInt("progreso");
		this.activo = tag.getBoolean("activo");
		int d = tag.getInt("DestiladaAmt");
		int r = tag.getInt("RefrigeranteAmt");
		// An amount of 0 gives an empty tank rather than a zero-sized stack of the fluid.
		tanqueDestilada.setFluid(d > 0 ? new FluidStack(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), d) : FluidStack.EMPTY);
		tanqueRefrigerante.setFluid(r > 0 ? new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE.get(), r) : FluidStack.EMPTY);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider reg) {
		CompoundTag tag = pkt.getTag();
		// Packet data goes through the same decode as the chunk update tag.
		if (tag != null)
			handleUpdateTag(tag, reg);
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
		return Component.literal("enriquecedor_industrial");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inv) {
		return new EnriquecedorIndustrialMenu(id, inv, this.getBlockPos());
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Enriquecedor Industrial");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> s) {
		stacks = s;
	}

	@Override
	public boolean canPlaceItem(int i, ItemStack s) {
		// Any item fits any slot, from the menu or from any face.
		return true;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) {
		return canPlaceItem(i, s);
	}

	@Override
	public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) {
		return true;
	}

	@Override
	public String getGafasHeader() {
		return "ENRIQUECEDOR INDUSTRIAL";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("ESTADO", activo ? "PROCESANDO" : "EN ESPERA", activo ? 0xFF00FF99 : 0xFF3A5060));
		// The int cast truncates the energy, so 59.7 is shown as 59.
		rows.add(GafasRow.bar("ENERGIA", (int) energia, ENERGIA_MAX, "EU", 0xFFFFAA00));
		// The progress bar appears only while activo is true.
		if (activo)
			rows.add(GafasRow.bar("PROGRESO", progreso, PROGRESO_MAX, "t", 0xFF00AAFF));
		rows.add(GafasRow.divider());
		rows.add(GafasRow.bar("DESTILADA", getTanqueDestilada().getFluidAmount(), TANQUE_MAX, "mB", 0xFF88DDFF));
		rows.add(GafasRow.bar("REFRIGERANTE", getTanqueRefrigerante().getFluidAmount(), TANQUE_MAX, "mB", 0xFF33CCFF));
	}
}
