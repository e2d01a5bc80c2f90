/*
 * Holds the state of a machine with four item slots and two fluid tanks of 10,000 each, an input
 * and an output. Slot 2 is the only output slot. It also holds stored energy capped at 1,800 on
 * load, progress measured against 200, a recipe id, an active flag and a mode. The fields are
 * public and nothing here advances them; other code reads and writes them. Saving writes
 * everything including items. Client sync sends a smaller tag with the numbers and both tanks but
 * no items: getUpdateTag builds it, and handleUpdateTag reads it both on chunk load and from
 * onDataPacket. Tank changes mark the entity dirty and push a block update from the server.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUIMaquinaEnlatadoraMenu;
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
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class MaquinaEnlatadoraBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * getContainerSize reads this list's size, so a load without a loot table recreates exactly
	 * four empty slots.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(4, ItemStack.EMPTY);

	public static final int TANQUE_MAX = 10_000;
	public static final int ENERGIA_MAX = 1_800;
	public static final int PROGRESO_MAX = 200;
	public static final double IE_POR_TICK = 3.0;

	/**
	 * Kept as a double; loadAdditional clamps it, so a saved 2000 comes back as 1800.
	 */
	public double energia = 0;
	/**
	 * Sent to clients but never written to disk, so after a reload it is 0 until other code sets
	 * it again.
	 */
	public int voltajeRecibido = 0;
	public double progreso = 0;
	public int recipeId = 0;
	public boolean activo = false;
	public int modo = 0;

	/**
	 * Accepts every fluid up to TANQUE_MAX; both tanks behave the same and differ only in role.
	 */
	private final FluidTank tanqueEntrada = new FluidTank(TANQUE_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return true;
		}

		@Override
		protected void onContentsChanged() {
			setChanged();
			// Only the server sends the update, so clients receive the tank contents through
			// getUpdateTag.
			if (level != null && !level.isClientSide()) {
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
			}
		}
	};

	private final FluidTank tanqueSalida = new FluidTank(TANQUE_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return true;
		}

		@Override
		protected void onContentsChanged() {
			setChanged();
			if (level != null && !level.isClientSide()) {
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
			}
		}
	};

	public MaquinaEnlatadoraBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.MAQUINA_ENLATADORA.get(), position, state);
	}

	public FluidTank getTanqueEntrada() {
		return tanqueEntrada;
	}

	public FluidTank getTanqueSalida() {
		return tanqueSalida;
	}

	/**
	 * A new wrapper over this container is built on every call.
	 */
	public IItemHandler getItemHandler() {
		return new InvWrapper(this);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// tryLoadLootTable returns true when a loot table is stored; otherwise the slots are reset
		// first, so a slot missing from the tag ends up empty rather than keeping old contents.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// An absent key yields an empty compound, so a tank with no saved data loads empty.
		tanqueEntrada.readFromNBT(lookupProvider, compound.getCompound("TanqueEntrada"));
		tanqueSalida.readFromNBT(lookupProvider, compound.getCompound("TanqueSalida"));
		energia = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
		progreso = compound.getDouble("progreso");
		recipeId = compound.getInt("recipeId");
		activo = compound.getBoolean("activo");
		modo = compound.getInt("modo");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Items are written only when no loot table is pending, matching the load path.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.put("TanqueEntrada", tanqueEntrada.writeToNBT(lookupProvider, new CompoundTag()));
		compound.put("TanqueSalida", tanqueSalida.writeToNBT(lookupProvider, new CompoundTag()));
		compound.putDouble("energia", energia);
		compound.putDouble("progreso", progreso);
		compound.putInt("recipeId", recipeId);
		compound.putBoolean("activo", activo);
		compound.putInt("modo", modo);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Items are left out, so the client copy receives only these values and both tanks.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", energia);
		tag.putDouble("progreso", progreso);
		tag.putInt("recipeId", recipeId);
		tag.putBoolean("activo", activo);
		tag.putInt("modo", modo);
		tag.putInt("voltajeRecibido", voltajeRecibido);
		// The sync keys differ from the save keys "TanqueEntrada"/"TanqueSalida", so
		// handleUpdateTag must read these exact names.
		tag.put("_tanqueE", tanqueEntrada.writeToNBT(lookupProvider, new CompoundTag()));
		tag.put("_tanqueS", tanqueSalida.writeToNBT(lookupProvider, new CompoundTag()));
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		if (tag == null)
			return;
		energia = tag.getDouble("energia");
		progreso = tag.getDouble("progreso");
		recipeId = tag.getInt("recipeId");
		activo = tag.getBoolean("activo");
		modo = tag.getInt("modo");
		voltajeRecibido = tag.getInt("voltajeRecibido");
		// Each tank is replaced only when its key is present, otherwise the client keeps what it
		// had.
		if (tag.contains("_tanqueE"))
			tanqueEntrada.readFromNBT(lookupProvider, tag.getCompound("_tanqueE"));
		if (tag.contains("_tanqueS"))
			tanqueSalida.readFromNBT(lookupProvider, tag.getCompound("_tanqueS"));
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		// The packet goes through handleUpdateTag, so chunk load and block updates parse one
		// format.
		CompoundTag tag = pkt.getTag();
		if (tag != null)
			handleUpdateTag(tag, lookupProvider);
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
		return Component.literal("maquina_enlatadora");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The block position is written to a new buffer that the menu receives as its extra data.
		return new GUIMaquinaEnlatadoraMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Maquina Enlatadora");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	// Slot 2 es la salida: solo se extrae, nunca se inserta
	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		return index != 2;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every face exposes all four slots; the direction is ignored.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Combined with canPlaceItemThroughFace, automation inserts into slots 0, 1 and 3 and
		// extracts only from slot 2.
		return index == 2;
	}

	/** Swap contents of the two fluid tanks and mark dirty. */
	public void intercambiarTanques() {
		// The input fluid is copied first, because setFluid on the input tank would otherwise
		// overwrite it; the copies keep the two tanks from sharing one FluidStack.
		FluidStack tmpFluid = tanqueEntrada.getFluid().copy();
		tanqueEntrada.setFluid(tanqueSalida.getFluid().copy());
		tanqueSalida.setFluid(tmpFluid);
		// Only marks the entity for saving; this method itself sends no block update.
		setChanged();
	}

	@Override
	public String getGafasHeader() {
		return "MAQUINA ENLATADORA";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// The tier badge uses a fixed 128 and does not look at voltajeRecibido.
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(128, 0), GafasTierHelper.tierColor(128)));
		rows.add(GafasRow.kv("ESTADO", activo ? "PROCESANDO" : "EN ESPERA",
				activo ? 0xFF00FF99 : 0xFF3A5060));
		// The int cast truncates, so 1799.6 stored energy shows as 1799.
		rows.add(GafasRow.bar("ENERGIA", (int) energia, ENERGIA_MAX, "EU", 0xFFFFAA00));
		// The progress bar appears only while activo is true.
		if (activo)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, PROGRESO_MAX, "%", 0xFF00AAFF));
		rows.add(GafasRow.divider());
		GafasHelpers.addTankRow(rows, "ENTRADA", getTanqueEntrada());
		GafasHelpers.addTankRow(rows, "SALIDA", getTanqueSalida());
	}
}
