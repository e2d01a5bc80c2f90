/*
 * Stores an electric distiller's state: one RE battery slot, an energy buffer capped at
 * ENERGIA_MAX, fractional progress up to PROGRESO_MAX, and two single-fluid tanks of TANQUE_MAX mB
 * for water and distilled water. The fields are public and nothing in this class advances them or
 * moves fluid. Each tank change marks the block changed and, on the server, pushes a block update.
 * That update carries a compact tag of numbers rather than the full save, and handleUpdateTag
 * rebuilds the fields and tank contents from it on the client.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.DestiladorIndustrialMenu;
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
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Destilador industrial: un slot de batería y dos tanques de un solo fluido (agua que entra, agua
 * destilada que sale). El trabajo lo hace DestiladorIndustrialProcedure cada tick.
 */
public class DestiladorIndustrialBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	/**
	 * A single slot; getContainerSize and the face slot list both derive from this list's size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);

	public static final int TANQUE_MAX = 16000;
	public static final int ENERGIA_MAX = 100;
	public static final int PROGRESO_MAX = 80;

	public double energia = 0;
	/**
	 * Not written by saveAdditional, so it starts at 0 after a reload; it only travels to clients
	 * in the update tag.
	 */
	public int voltajeRecibido = 0;
	/** Avanza factorTier por tick (puede ser fraccionario), hasta PROGRESO_MAX. */
	public double progreso = 0;
	public boolean activo = false;

	/**
	 * Each tank rejects every fluid but its own, so a fill with any other fluid is refused by
	 * FluidTank.
	 */
	private final FluidTank tanqueAgua = tanque(Fluids.WATER);
	private final FluidTank tanqueDestilada = tanque(IndtustrialbuildModFluids.AGUA_DESTILADA.get());

	public DestiladorIndustrialBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.DESTILADOR_INDUSTRIAL.get(), position, state);
	}

	/** Tanque que solo acepta ese fluido y avisa a los clientes de cada cambio. */
	private FluidTank tanque(net.minecraft.world.level.material.Fluid fluido) {
		return new FluidTank(TANQUE_MAX) {
			@Override
			public boolean isFluidValid(FluidStack s) {
				return s.getFluid() == fluido;
			}

			@Override
			protected void onContentsChanged() {
				setChanged();
				// Flag 3 notifies neighbours and sends the change to clients; the guard skips this
				// while no level is attached and on the client side.
				if (level != null && !level.isClientSide())
					level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
			}
		};
	}

	public FluidTank getTanqueAgua() {
		return tanqueAgua;
	}

	public FluidTank getTanqueDestilada() {
		return tanqueDestilada;
	}

	public IItemHandler getItemHandler() {
		return new InvWrapper(this);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, reg);
		tanqueAgua.readFromNBT(reg, tag.getCompound("TanqueAgua"));
		tanqueDestilada.readFromNBT(reg, tag.getCompound("TanqueDestilada"));
		// Clamps the loaded energy to the buffer size; a stored 250.0 loads as 100.0.
		this.energia = Math.min(tag.getDouble("energia"), ENERGIA_MAX);
		this.progreso = tag.getDouble("progreso");
		this.activo = tag.getBoolean("activo");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, reg);
		tag.put("TanqueAgua", tanqueAgua.writeToNBT(reg, new CompoundTag()));
		tag.put("TanqueDestilada", tanqueDestilada.writeToNBT(reg, new CompoundTag()));
		tag.putDouble("energia", energia);
		tag.putDouble("progreso", progreso);
		tag.putBoolean("activo", activo);
	}

	// Sincronización cliente-servidor: estado y cantidades (cada tanque tiene un solo fluido posible).
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// Items are left out, so the client block entity does not get the battery slot from this
		// tag; voltajeRecibido rides along here even though it is not saved.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", energia);
		tag.putDouble("progreso", progreso);
		tag.putBoolean("activo", activo);
		tag.putInt("voltaje", voltajeRecibido);
		tag.putInt("AguaAmt", tanqueAgua.getFluidAmount());
		tag.putInt("DestiladaAmt", tanqueDestilada.getFluidAmount());
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
		if (tag == null)
			return;
		this.energia = tag.getDouble("energia");
		this.progreso = tag.getDouble("progreso");
		this.activo = tag.getBoolean("activo");
		this.voltajeRecibido = tag.getInt("voltaje");
		// A non-positive amount becomes FluidStack.EMPTY; AguaAmt=0 empties the client's water
		// tank, and AguaAmt=4000 becomes 4000 mB of water.
		int a = tag.getInt("AguaAmt");
		int d = tag.getInt("DestiladaAmt");
		tanqueAgua.setFluid(a > 0 ? new FluidStack(Fluids.WATER, a) : FluidStack.EMPTY);
		tanqueDestilada.setFluid(d > 0 ? new FluidStack(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), d) : FluidStack.EMPTY);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider reg) {
		// Routes data packets through handleUpdateTag, so block updates use the same compact
		// decoding; a packet without a tag changes nothing.
		CompoundTag tag = pkt.getTag();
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
		// getDisplayName is overridden below with a fixed title, so this id-style text is only the
		// fallback name.
		return Component.literal("destilador_industrial");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inv) {
		// The menu gets the block position to find this block entity.
		return new DestiladorIndustrialMenu(id, inv, this.getBlockPos());
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Destilador Industrial");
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
		// The only slot is the RE battery that feeds the buffer.
		return s.getItem() == IndtustrialbuildModItems.BATERIA_RE.get();
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every face exposes the single slot; insertion from any side still passes canPlaceItem.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) {
		return canPlaceItem(i, s);
	}

	@Override
	public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) {
		// Extraction is allowed from any face, including the battery currently in the slot.
		return true;
	}

	@Override
	public String getGafasHeader() {
		return "DESTILADOR INDUSTRIAL";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("ESTADO", activo ? "DESTILANDO" : "EN ESPERA", activo ? 0xFF00FF99 : 0xFF3A5060));
		// Energy and progress are truncated to int for the bars, so 37.9 EU shows as 37.
		rows.add(GafasRow.bar("ENERGIA", (int) energia, ENERGIA_MAX, "EU", 0xFFFFAA00));
		// The progress bar is shown only while activo is true, even if progreso holds a leftover
		// value.
		if (activo)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, PROGRESO_MAX, "t", 0xFF00AAFF));
		rows.add(GafasRow.divider());
		rows.add(GafasRow.bar("AGUA", tanqueAgua.getFluidAmount(), TANQUE_MAX, "mB", 0xFF2299FF));
		rows.add(GafasRow.bar("DESTILADA", tanqueDestilada.getFluidAmount(), TANQUE_MAX, "mB", 0xFF88DDFF));
	}
}
