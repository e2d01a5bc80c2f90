/*
 * Central control block of a multiblock nuclear reactor. It holds a 9-slot inventory whose slots
 * 0-5 take fuel rods, a temperature, a control-rod percentage, and the formado and activo flags.
 * It has two internal coolant tanks, cold and hot, which are replaced by a connected port's tank
 * whenever that port's position is set and the block entity found there has the expected type.
 * euPorSlot maps each rod type to EU per tick, and contarVarrillas counts the slots that yield
 * anything. Full state goes to NBT, while a smaller update tag syncs flags, temperature, tank
 * amounts and port positions to clients. addGafasInfo turns this state into display rows.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.ReactorNuclearMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Reactor Nuclear Central
 *
 *   Varillas de combustible en los slots 0-5 del inventario.
 *   Barras de control 0-100% (100% = apagado).
 *   Temperatura hasta 10.000 °C; alerta por encima del 80%.
 */
public class ReactorNuclearCentralBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	// ── Inventario: 9 slots (0-5 varillas de combustible) ─────────────────────
	private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);
	/**
	 * This value is neither saved nor synced, so it goes back to Long.MIN_VALUE whenever the block
	 * entity is recreated.
	 */
	public long ultimoTickParticulas = Long.MIN_VALUE;

	// ── Capacidades ──────────────────────────────────────────────────────────
	public static final int    TANQUE_MAX           = 50_000;   // mB refrigerante
	/**
	 * Per-tick output doubles with each rod tier: 100 for a simple rod, 200 for a dual rod, 400
	 * for a quad rod.
	 */
	public static final double EU_MAX                = 200_000;  // búfer del reactor
	public static final double EU_POR_TICK_SIMPLE    = 100;
	public static final double EU_POR_TICK_DUAL      = 200;
	public static final double EU_POR_TICK_QUAD      = 400;
	/**
	 * This is the full scale of the temperature bar and the reference for the warning fractions in
	 * addGafasInfo.
	 */
	public static final double TEMP_FUSIÓN           = 10_000;

	// ── Estado (sincronizado cliente) ────────────────────────────────────────
	public boolean  formado       = false;
	public double   temperatura   = 0;   // 0–10 000 °C
	/**
	 * The display labels 100 as off.
	 */
	public int      controlRod    = 0;   // 0% a 100% — absorción de la barra
	public boolean  activo        = false;

	// ── Puertos conectados ────────────────────────────────────────────────────
	@Nullable public BlockPos portEntradaFrioPos     = null;
	@Nullable public BlockPos portSalidaCalientePos  = null;
	@Nullable public BlockPos portSalidaEnergiaPos   = null;

	// ── Tanques internos (usados si no hay puerto conectado) ──────────────────
	private final FluidTank tanqueRefrigeranteFrio = new FluidTank(TANQUE_MAX) {
		@Override public boolean isFluidValid(FluidStack s) {
			return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get();
		}
		@Override protected void onContentsChanged() {
			setChanged();
			if (level != null && !level.isClientSide()) {
				BlockState _bs = getBlockState();
				level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
			}
		}
	};
	private final FluidTank tanqueRefrigeranteCaliente = new FluidTank(TANQUE_MAX) {
		@Override public boolean isFluidValid(FluidStack s) {
			return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get();
		}
		@Override protected void onContentsChanged() {
			setChanged();
			if (level != null && !level.isClientSide()) {
				BlockState _bs = getBlockState();
				level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
			}
		}
	};

	public ReactorNuclearCentralBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_CENTRAL.get(), position, state);
	}

	/**
	 * The port's tank is used only when the level exists, the position is set and the block entity
	 * there has the expected class. Anything else, such as a port that has been broken, falls back
	 * to the internal tank.
	 */
	public FluidTank getTanqueRefrigeranteFrio() {
		if (level != null && portEntradaFrioPos != null
				&& level.getBlockEntity(portEntradaFrioPos) instanceof net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaFrioBlockEntity p)
			return p.tanque;
		return tanqueRefrigeranteFrio;
	}

	/**
	 * This getter follows the same rule as the cold one, but the port type it checks is
	 * ReactorNuclearEntradaCalienteBlockEntity.
	 */
	public FluidTank getTanqueRefrigeranteCaliente() {
		if (level != null && portSalidaCalientePos != null
				&& level.getBlockEntity(portSalidaCalientePos) instanceof net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaCalienteBlockEntity p)
			return p.tanque;
		return tanqueRefrigeranteCaliente;
	}

	/**
	 * A new wrapper is built on every call. Insertion through it is still limited by canPlaceItem,
	 * so only slots 0-5 accept items.
	 */
	public IItemHandler getItemHandler() { return new InvWrapper(this); }

	/** Cantidad de barras de combustible insertadas (slots 0-5). */
	public int contarVarrillas() {
		// The result runs from 0 to 6. For example, a quad rod, a simple rod, a spent rod and
		// three empty slots give 2.
		int count = 0;
		// Only fuel rods in slots 0-5 count, so spent rods and other items never add rods.
		for (int i = 0; i < 6; i++) if (euPorSlot(i) > 0) count++;
		return count;
	}

	/**
	 * EU/tick que aporta la varilla del slot indicado según su tipo.
	 */
	public double euPorSlot(int slot) {
		// Types are checked from the highest tier down, so a dual rod returns 200. Any slot index
		// outside 0-8 makes stacks.get throw.
		var s = stacks.get(slot);
		if (s.isEmpty()) return 0;
		if (s.is(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get()))  return EU_POR_TICK_QUAD;
		if (s.is(IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get()))  return EU_POR_TICK_DUAL;
		if (s.is(IndtustrialbuildModItems.VARILLA_URANIO.get()))       return EU_POR_TICK_SIMPLE;
		// Spent rods and any other item yield nothing.
		return 0;
	}

	// ── NBT ──────────────────────────────────────────────────────────────────
	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// As with the items, a pending loot table leaves the stacks untouched.
		if (!tryLoadLootTable(tag)) stacks = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, stacks, reg);
		tanqueRefrigeranteFrio.readFromNBT(reg, tag.getCompound("TFrio"));
		tanqueRefrigeranteCaliente.readFromNBT(reg, tag.getCompound("TCaliente"));
		formado     = tag.getBoolean("formado");
		temperatura = tag.getDouble("temperatura");
		controlRod  = tag.getInt("controlRod");
		activo      = tag.getBoolean("activo");
		// A position is assigned only when its key exists, so a missing key keeps whatever value
		// was already in the field.
		if (tag.contains("portFrioPos")) portEntradaFrioPos = NbtUtils.readBlockPos(tag, "portFrioPos").orElse(null);
		if (tag.contains("portCalientePos")) portSalidaCalientePos = NbtUtils.readBlockPos(tag, "portCalientePos").orElse(null);
		if (tag.contains("portEnergiaPos")) portSalidaEnergiaPos = NbtUtils.readBlockPos(tag, "portEnergiaPos").orElse(null);
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		if (!trySaveLootTable(tag)) ContainerHelper.saveAllItems(tag, stacks, reg);
		tag.put("TFrio",       tanqueRefrigeranteFrio.writeToNBT(reg, new CompoundTag()));
		tag.put("TCaliente",   tanqueRefrigeranteCaliente.writeToNBT(reg, new CompoundTag()));
		tag.putBoolean("formado",   formado);
		tag.putDouble("temperatura", temperatura);
		tag.putInt("controlRod",    controlRod);
		tag.putBoolean("activo",    activo);
		if (portEntradaFrioPos     != null) tag.put("portFrioPos",    NbtUtils.writeBlockPos(portEntradaFrioPos));
		if (portSalidaCalientePos  != null) tag.put("portCalientePos", NbtUtils.writeBlockPos(portSalidaCalientePos));
		if (portSalidaEnergiaPos   != null) tag.put("portEnergiaPos",  NbtUtils.writeBlockPos(portSalidaEnergiaPos));
	}

	// ── Update Packet (cliente + server) ─────────────────────────────────────
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// The inventory is left out. For the tanks, only the internal amounts are sent, never
		// fluid types or the contents of port tanks.
		CompoundTag tag = new CompoundTag();
		tag.putBoolean("formado",   formado);
		tag.putDouble("temperatura", temperatura);
		tag.putInt("controlRod",    controlRod);
		tag.putBoolean("activo",    activo);
		tag.putInt("FrioAmt",      tanqueRefrigeranteFrio.getFluidAmount());
		tag.putInt("CalienteAmt",  tanqueRefrigeranteCaliente.getFluidAmount());
		if (portEntradaFrioPos     != null) tag.put("portFrioPos",    NbtUtils.writeBlockPos(portEntradaFrioPos));
		if (portSalidaCalientePos  != null) tag.put("portCalientePos", NbtUtils.writeBlockPos(portSalidaCalientePos));
		if (portSalidaEnergiaPos   != null) tag.put("portEnergiaPos",  NbtUtils.writeBlockPos(portSalidaEnergiaPos));
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
		if (tag == null) return;
		formado     = tag.getBoolean("formado");
		temperatura = tag.getDouble("temperatura");
		controlRod  = tag.getInt("controlRod");
		activo      = tag.getBoolean("activo");
		int f = tag.getInt("FrioAmt");
		int c = tag.getInt("CalienteAmt");
		// The client rebuilds each tank from its amount alone, using the tank's single valid
		// fluid, and an amount of 0 gives an empty tank.
		tanqueRefrigeranteFrio.setFluid(f > 0
				? new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE.get(), f) : FluidStack.EMPTY);
		tanqueRefrigeranteCaliente.setFluid(c > 0
				? new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(), c) : FluidStack.EMPTY);
		// Positions are set only when present, so a port that became null on the server keeps its
		// old value on the client.
		if (tag.contains("portFrioPos")) portEntradaFrioPos = NbtUtils.readBlockPos(tag, "portFrioPos").orElse(null);
		if (tag.contains("portCalientePos")) portSalidaCalientePos = NbtUtils.readBlockPos(tag, "portCalientePos").orElse(null);
		if (tag.contains("portEnergiaPos")) portSalidaEnergiaPos = NbtUtils.readBlockPos(tag, "portEnergiaPos").orElse(null);
	}

	@Override public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}
	/**
	 * Block update packets go through handleUpdateTag, so both kinds of sync share one decoding
	 * path.
	 */
	@Override public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider reg) {
		CompoundTag tag = pkt.getTag();
		if (tag != null) handleUpdateTag(tag, reg);
	}

	// ── WorldlyContainer ──────────────────────────────────────────────────────
	@Override public int getContainerSize() { return stacks.size(); }
	@Override public boolean isEmpty() { for (var s : stacks) if (!s.isEmpty()) return false; return true; }
	@Override public Component getDefaultName() { return Component.literal("reactor_nuclear_central"); }
	@Override public int getMaxStackSize() { return 64; }
	@Override public AbstractContainerMenu createMenu(int id, Inventory inv) {
		// The menu is given the block position rather than this instance.
		return new ReactorNuclearMenu(id, inv, getBlockPos());
	}
	@Override public Component getDisplayName() { return Component.literal("Reactor Nuclear Centro De Control"); }
	@Override protected NonNullList<ItemStack> getItems() { return stacks; }
	@Override protected void setItems(NonNullList<ItemStack> s) { stacks = s; }

	// Solo se aceptan items en los slots 0-5
	@Override public boolean canPlaceItem(int i, ItemStack s) {
		// Slots 0-5 accept any item, spent rods included. Those items simply make euPorSlot return
		// 0.
		return i < 6;
	}
	@Override public int[] getSlotsForFace(Direction side) {
		// Every face exposes the same rod slots 0-5, both for insertion and for extraction.
		return IntStream.range(0, 6).toArray();
	}
	@Override public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) { return i < 6; }
	@Override public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) { return i < 6; }


	// ── IGafasInfoProvider ────────────────────────────────────────────────────
	@Override public String getGafasHeader() { return "REACTOR NUCLEAR"; }
	@Override public void addGafasInfo(List<GafasRow> rows) {
		// Colors are ARGB ints with full alpha.
		final int C_ACTIVE = 0xFF00FF99, C_INACTIVE = 0xFF3A5060;
		// The state text follows the flags: not formed shows red, formed and active shows
		// C_ACTIVE, and formed but inactive shows C_INACTIVE.
		rows.add(GafasRow.kv("ESTADO",
			!formado ? "NO FORMADO" : activo ? "ACTIVO" : "FORMADO (SIN VARILLAS)",
			!formado ? 0xFFFF4444 : activo ? C_ACTIVE : C_INACTIVE));
		if (formado) {
			rows.add(GafasRow.kv("VARILLAS", contarVarrillas() + " / 6", 0xFFCCF0FF));
			rows.add(GafasRow.kv("BARRAS CONTROL", controlRod + "%  (100=apagado)", 0xFFCCF0FF));
			// For example, 8500 °C gives 0.85, which is red and adds the alert row. 6000 gives
			// 0.6, which is orange. 5000 gives exactly 0.5, which is not above 0.5 and so stays
			// green.
			double tempFrac = temperatura / TEMP_FUSIÓN;
			int tempColor = tempFrac > 0.8 ? 0xFFFF3333 : tempFrac > 0.5 ? 0xFFFFAA00 : 0xFF00FF99;
			// Casting to int truncates, so 9999.7 °C shows as 9999.
			rows.add(GafasRow.bar("TEMPERATURA", (int)temperatura, (int)TEMP_FUSIÓN, "C", tempColor));
			if (tempFrac > 0.8)
				rows.add(GafasRow.kv("ALERTA", "RIESGO DE FUSION", 0xFFFF0000));
			rows.add(GafasRow.divider());
			// These bars call the getters, so when a port is linked they show the port tank's
			// amount instead of the internal one.
			rows.add(GafasRow.bar("REFRIG. FRIO", getTanqueRefrigeranteFrio().getFluidAmount(), TANQUE_MAX, "mB", 0xFF33CCFF));
			rows.add(GafasRow.bar("REFRIG. CALIENTE", getTanqueRefrigeranteCaliente().getFluidAmount(), TANQUE_MAX, "mB", 0xFFFF6633));
		}
	}

}
