/*
 * Holds the inventory and saved state of a gas centrifuge block: five slots, two for input and
 * three for output, plus rpm, heat, progress, a batch counter and a cell timer. This class never
 * changes the state fields. It only stores them to NBT, loads them back and syncs them. Saving
 * writes the slots (unless a loot table is pending) and then the fields. Loading rebuilds the slot
 * list before reading it. The update tag is the full save, so clients see the same values.
 * Automation reaches the slots through the side checks, which admit items only to the input slots
 * and release them only from the output slots.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.CentrifugaGasMenu;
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

public class CentrifugaGasBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

	// ── Slots ─────────────────────────────────────────────────────────────
	public static final int SLOT_UF6          = 0;
	public static final int SLOT_REFRIGERANTE = 1;
	/**
	 * Output slots 2 to 4 are the only ones canTakeItemThroughFace releases; input slots 0 and 1
	 * are the only ones canPlaceItem accepts. All five indices fit the five-element stacks list.
	 */
	public static final int SLOT_U238         = 2;
	public static final int SLOT_U235         = 3;
	public static final int SLOT_CALIENTE    = 4;

	// ── Constantes ────────────────────────────────────────────────────────
	public static final int    CALOR_MAX     = 1000;
	public static final int    PROGRESO_MAX  = 900;   // 900 ticks = 15 segundos (20 ticks/s)
	/**
	 * rpm counts as in range between 55000 and 65000. Nothing in this class reads these bounds or
	 * clamps rpm, calor or progreso.
	 */
	public static final double RPM_MIN_OK    = 55000.0;  // rango óptimo inferior
	public static final double RPM_MAX_OK    = 65000.0;  // rango óptimo superior
	public static final int    LOTES_POR_U235 = 32;       // lotes necesarios por cada U-235

	// ── Estado ─────────────────────────────────────────────────────────────
	public double rpm         = 0.0;
	/**
	 * These are plain public fields with no bounds checks. Code that changes them must mark the
	 * entity changed for the new values to be written to disk.
	 */
	public int calor          = 0;
	public int progreso       = 0;
	public int contadorLotes  = 0;   // acumula lotes; cada LOTES_POR_U235 → U-235
	public int celdaTimer     = 0;

	// ── Inventario ─────────────────────────────────────────────────────────
	private NonNullList<ItemStack> stacks = NonNullList.withSize(5, ItemStack.EMPTY);
	/**
	 * Wraps this container with a null side, so SidedInvWrapper calls getSlotsForFace and the face
	 * checks with a null direction. All of them ignore the direction here.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public CentrifugaGasBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CENTRIFUGA_GAS.get(), pos, state);
	}

	// ── Persistencia ───────────────────────────────────────────────────────
	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		// While a loot table is still pending, only its reference is saved and the slots are
		// skipped. The five state values below are written either way.
		if (!this.trySaveLootTable(tag)) ContainerHelper.saveAllItems(tag, this.stacks, lp);
		tag.putDouble("rpm", rpm);
		tag.putInt("calor", calor);
		tag.putInt("progreso", progreso);
		tag.putInt("contadorLotes", contadorLotes);
		tag.putInt("celdaTimer", celdaTimer);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		// Rebuilds an empty list of size 5 before reading, so slots missing from the tag come back
		// empty instead of keeping old items. Missing numeric keys read as 0.
		if (!this.tryLoadLootTable(tag)) this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, lp);
		this.rpm = tag.getDouble("rpm");
		this.calor = tag.getInt("calor");
		this.progreso = tag.getInt("progreso");
		this.contadorLotes = tag.getInt("contadorLotes");
		this.celdaTimer = tag.getInt("celdaTimer");
	}

	@Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
	/**
	 * The client copy gets the full save, items and state included, which is also what the packet
	 * above carries.
	 */
	@Override public CompoundTag getUpdateTag(HolderLookup.Provider lp) { return this.saveWithFullMetadata(lp); }

	// ── WorldlyContainer ───────────────────────────────────────────────────
	@Override public int getContainerSize() { return stacks.size(); }
	@Override public boolean isEmpty() { for (ItemStack s : stacks) if (!s.isEmpty()) return false; return true; }

	@Override public Component getDefaultName() { return Component.literal("Centrifuga De Gas"); }
	@Override public int getMaxStackSize() { return 64; }
	@Override public Component getDisplayName() { return Component.literal("Centrífuga de Gas"); }
	@Override protected NonNullList<ItemStack> getItems() { return stacks; }
	@Override protected void setItems(NonNullList<ItemStack> s) { this.stacks = s; }
	@Override public AbstractContainerMenu createMenu(int id, Inventory inv) {
		// The menu receives only this block's position, written into a fresh buffer.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeBlockPos(this.worldPosition);
		return new CentrifugaGasMenu(id, inv, buf);
	}

	/**
	 * The stack is not inspected, so any item is accepted in slots 0 and 1.
	 */
	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Tolvas solo cargan los 2 slots de entrada (UF-6 y Refrigerante).
		// Los slots de salida (U-238, U-235, Caliente) son read-only desde fuera.
		return index == SLOT_UF6 || index == SLOT_REFRIGERANTE;
	}
	/**
	 * Every side exposes all five slots; the per-slot checks below decide which way items may
	 * move.
	 */
	@Override public int[] getSlotsForFace(Direction d) { return IntStream.range(0, getContainerSize()).toArray(); }
	@Override public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) { return canPlaceItem(i, s); }
	/**
	 * Extraction is allowed from slots 2, 3 and 4 on every side, whatever the item.
	 */
	@Override public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) {
		return i == SLOT_U238 || i == SLOT_U235 || i == SLOT_CALIENTE;
	}
	public SidedInvWrapper getItemHandler() { return handler; }
}
