/*
 * Keeps the state of a cloning machine: eight output-only slots, an energy store, a tank limited
 * to UU matter, a reserve of UU matter in hundredths of a millibucket, and the current clone task
 * with its progress and pause flags. Saving and loading write and read all of it except the last
 * received voltage, including the tank under its own compound. Loading caps energy at its maximum.
 * Any change in the tank marks the entity dirty and pushes an update to clients, whose update tag
 * is the full save. The goggles rows summarise state, task, energy, progress, tank and reserve
 * from these same fields.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.world.inventory.CncMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class CncBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	/** Número de slots de salida (0-7). */
	public static final int SLOTS_SALIDA = 8;

	/**
	 * All eight slots are output. canPlaceItem and canPlaceItemThroughFace refuse every insert,
	 * and canTakeItemThroughFace allows every extract.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(SLOTS_SALIDA, ItemStack.EMPTY);
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	// ── Energía (EU) ────────────────────────────────────────────────────────
	public static final double ENERGIA_MAX = 600_000.0;
	/**
	 * energia is capped only on load, so a saved 700000 reads back as 600000. voltajeRecibido
	 * below is never saved or loaded and is 0 after a reload.
	 */
	public double  energia          = 0.0;
	/** Voltaje del último pulso de energía recibido. */
	public int     voltajeRecibido  = 0;

	// ── Tanque de UU-Materia ────────────────────────────────────────────────
	public static final int UU_MATERIA_MAX = 2000;

	// ── Estado de la tarea de clonación ─────────────────────────────────────
	public int     progreso      = 0;      // ticks transcurridos (0–200)
	/**
	 * addGafasInfo checks pausado before clonando, so a task with both flags true shows as paused.
	 */
	public boolean clonando      = false;  // true mientras avanza el timer
	public boolean pausado       = false;  // true mientras la tarea está en pausa

	// ── Tarea activa: se conserva para reanudar después de recargar ──────────
	public String  tareaItem     = "";     // id del item a clonar
	/**
	 * tareaItem holds a registry id string. An empty string means no task, which the goggles show
	 * as SIN TAREA.
	 */
	public int     tareaRestante = 0;      // cuántos quedan por clonar

	/** UU-Materia reservada, en centésimas de mB. */
	public int uuReservaCenti = 0;

	/**
	 * The tank accepts only the UU matter fluid, up to 2000 mB.
	 */
	private final FluidTank tanqueUuMateria = new FluidTank(UU_MATERIA_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == IndtustrialbuildModFluids.UU_MATER.get();
		}

		@Override
		protected void onContentsChanged() {
			// Marks the entity dirty so the tank gets saved. On the server it also sends a block
			// update with flags 3, so clients receive the new full update tag including the tank.
			// level is null until the entity is placed in a world, hence the check.
			CncBlockEntity.this.setChanged();
			if (CncBlockEntity.this.level != null && !CncBlockEntity.this.level.isClientSide()) {
				BlockState _bs = CncBlockEntity.this.getBlockState();
				CncBlockEntity.this.level.sendBlockUpdated(CncBlockEntity.this.worldPosition, _bs, _bs, 3);
			}
		}
	};

	public CncBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CNC.get(), position, state);
	}

	public FluidTank getTanqueUuMateria() { return tanqueUuMateria; }

	// ── Persistencia ─────────────────────────────────────────────────────────
	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// Clamps the stored energy to the cap; a missing key reads as 0.0.
		this.energia          = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
		this.progreso         = compound.getInt("progreso");
		this.clonando         = compound.getBoolean("clonando");
		this.pausado          = compound.getBoolean("pausado");
		this.tareaItem        = compound.getString("tareaItem");
		this.tareaRestante    = compound.getInt("tareaRestante");
		this.uuReservaCenti   = compound.getInt("uuReservaCenti");
		// The tank is read from the TanqueUuMateria compound, the same key saveAdditional writes.
		this.tanqueUuMateria.readFromNBT(lookupProvider, compound.getCompound("TanqueUuMateria"));
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// While a loot table is pending, its reference replaces the slot data. Energy, task,
		// reserve and tank are written either way.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia",        this.energia);
		compound.putInt("progreso",          this.progreso);
		compound.putBoolean("clonando",      this.clonando);
		compound.putBoolean("pausado",       this.pausado);
		compound.putString("tareaItem",      this.tareaItem);
		compound.putInt("tareaRestante",     this.tareaRestante);
		compound.putInt("uuReservaCenti",    this.uuReservaCenti);
		compound.put("TanqueUuMateria",      this.tanqueUuMateria.writeToNBT(lookupProvider, new CompoundTag()));
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Clients get the full save, so the tank, task and reserve shown in the goggles match the
		// server.
		return this.saveWithFullMetadata(lookupProvider);
	}

	// ── Container ────────────────────────────────────────────────────────────
	@Override
	public int getContainerSize() { return stacks.size(); }

	@Override
	public boolean isEmpty() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty()) return false;
		return true;
	}

	@Override
	public Component getDefaultName() { return Component.literal("cnc"); }

	@Override
	public int getMaxStackSize() { return 64; }

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The menu is given the block position directly rather than through a byte buffer.
		return new CncMenu(id, inventory, this.getBlockPos());
	}

	@Override
	public Component getDisplayName() { return Component.literal("Cnc"); }

	@Override
	protected NonNullList<ItemStack> getItems() { return this.stacks; }

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) { this.stacks = stacks; }

	/** La máquina solo produce items — nunca acepta items desde fuera. */
	@Override
	public boolean canPlaceItem(int index, ItemStack stack) { return false; }

	// ── WorldlyContainer — salida libre en todos los lados ──────────────────
	@Override
	public int[] getSlotsForFace(Direction side) { return IntStream.range(0, this.getContainerSize()).toArray(); }

	/**
	 * Refuses inserts from every side, matching canPlaceItem.
	 */
	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) { return false; }

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) { return true; }

	// ── Capacidad de clonación de UU-Materia en la CNC ──────────────────────
	/** Devuelve cuánta UU-Materia tiene disponible la CNC, en centésimas de mB (reserva + tanque×100). */
	public int uuDisponibleCenti() {
		// Tank millibuckets are scaled by 100 to match the reserve. For example, a reserve of 250
		// plus 3 mB in the tank gives 250 + 300 = 550, that is 5.5 mB. The largest tank value adds
		// 200000, far inside int range.
		return this.uuReservaCenti + this.tanqueUuMateria.getFluidAmount() * 100;
	}

	// ── Handler externo ──────────────────────────────────────────────────────
	public SidedInvWrapper getItemHandler() { return handler; }

	// ── IGafasInfoProvider ───────────────────────────────────────────────────

	@Override
	public String getGafasHeader() {
		return "CNC  (Clonadora)";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// Tier fijo (512 EU/t)
		rows.add(GafasRow.kv(
			"TIER",
			GafasTierHelper.tierBadge(512, 0),
			GafasTierHelper.tierColor(512)));

		// Estado
		String estado = pausado
			? "PAUSADA (Laptop)"
			: clonando
				? "CLONANDO"
				: tareaItem.isEmpty() ? "SIN TAREA" : "ESPERANDO";
		// Amber for paused and green for cloning. SIN TAREA and ESPERANDO share the grey.
		int colorEstado = pausado ? 0xFFFFAA00 : clonando ? 0xFF00FF99 : 0xFF3A5060;
		rows.add(GafasRow.kv("ESTADO", estado, colorEstado));

		// Tarea activa
		if (!tareaItem.isEmpty()) {
			// An id that parses but names no registered item falls back to the raw id. A known id
			// shows its display name, for example "Diamond x5".
			Optional<Item> item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(tareaItem));
			String nombre = item.map(i -> i.getDescription().getString()).orElse(tareaItem);
			rows.add(GafasRow.kv(
				"TAREA", nombre + " x" + tareaRestante, 0xFFCCF0FF));
		}

		// Energía
		rows.add(GafasRow.bar(
			"ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));

		// Progreso
		if (clonando) {
			// The bar's maximum is a fixed 200 ticks, the range noted on progreso.
			rows.add(GafasRow.bar(
				"PROGRESO", progreso, 200, "t", 0xFF00AAFF));
		}

		// UU-Materia
		int uuMb = getTanqueUuMateria().getFluidAmount();
		// The bar shows whole millibuckets in the tank only; the fractional reserve gets its own
		// row below.
		rows.add(GafasRow.bar(
			"UU-MATERIA", uuMb, UU_MATERIA_MAX, "mB", 0xFFA23FD1));
		// Shown only when a reserve exists. Locale.ROOT keeps the dot separator, so 250 prints as
		// "2.50 mB".
		if (uuReservaCenti > 0) {
			rows.add(GafasRow.kv(
				"RESERVA UU",
				String.format(Locale.ROOT, "%.2f mB", uuReservaCenti / 100.0),
				0xFFCCF0FF));
		}
	}
}
