/*
 * Block entity for a recycler with six slots: input at 0, scrap output at 1 and four upgrade slots
 * at 2 to 5. Energy, progress, the working flag and the last received voltage are public fields
 * that other code changes, and they are saved with the items. The full save is also the client
 * update tag, so the screen and the renderer see the same state. numMejoras counts the upgrade
 * slots that hold an upgrade, and the goggles show the speed as a power of two of that count.
 * Automation can insert only valid input or upgrades, and can take only the output.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.RecicladoraProcedure;
import net.mcreator.indtustrialbuild.world.inventory.RecicladoraMenu;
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
 * Recicladora: convierte lo que entra en chatarra (RecicladoraProcedure).
 *
 * Slots: 0 entrada, 1 salida (chatarra), 2-5 mejoras de subir frecuencia.
 */
public class RecicladoraBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * Slot layout constants used by the placement and extraction rules and by numMejoras.
	 */
	public static final int SLOT_ENTRADA = 0;
	public static final int SLOT_SALIDA = 1;
	public static final int PRIMER_SLOT_MEJORA = 2;
	/**
	 * Together with PRIMER_SLOT_MEJORA this bounds the upgrade loop to indices 2 through 5, which
	 * must stay within the six slots created below.
	 */
	public static final int SLOTS_MEJORA = 4;
	/**
	 * Used here only as the goggles bar maximum; nothing in this class clamps energia to it.
	 */
	public static final double ENERGIA_MAX = 1000.0;

	/**
	 * Six slots: input, output and four upgrades.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(6, ItemStack.EMPTY);
	/**
	 * Built once and returned on every getItemHandler call, with a null side.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public double energia = 0;
	/** Voltaje del último pulso de energía recibido (lo lee y lo pone a 0 el procedure). */
	public int voltajeRecibido = 0;
	/**
	 * Shown against RecicladoraProcedure.PROGRESO_MAX in the goggles.
	 */
	public double progreso = 0;
	/** Verdadero mientras trabaja; el renderer gira los rodillos con él. */
	public boolean reciclando = false;

	public RecicladoraBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.RECICLADORA.get(), pos, state);
	}

	/** Lo que puede entrar a reciclar: cualquier objeto menos las pepitas de iridio. */
	public static boolean aceptaComoEntrada(ItemStack stack) {
		// An empty stack is rejected, and so is a stack of iridium nuggets; every other item
		// passes.
		return !stack.isEmpty() && !stack.is(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get());
	}

	/** Mejoras de subir frecuencia instaladas (una por slot, 0-4); cada una duplica la velocidad. */
	public int numMejoras() {
		// Counts slots, not items: a stack of 10 upgrades in one slot counts as one, so the result
		// is 0 to 4.
		int n = 0;
		for (int i = PRIMER_SLOT_MEJORA; i < PRIMER_SLOT_MEJORA + SLOTS_MEJORA; i++)
			if (esMejora(stacks.get(i)))
				n++;
		return n;
	}

	private static boolean esMejora(ItemStack stack) {
		// Matches by item type only, whatever the stack size.
		return stack.is(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get());
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		// Without a loot table, every slot is emptied first, so slots missing from the tag end up
		// empty.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, lp);
		energia = tag.getDouble("energia");
		progreso = tag.getDouble("progreso");
		reciclando = tag.getBoolean("reciclando");
		// Absent keys read as 0 or false, so the voltage starts at 0 on older saves.
		voltajeRecibido = tag.getInt("voltajeRecibido");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		// A pending loot table is saved in place of the items; the numeric fields and the flag are
		// written in both cases.
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, lp);
		tag.putDouble("energia", energia);
		tag.putDouble("progreso", progreso);
		tag.putBoolean("reciclando", reciclando);
		tag.putInt("voltajeRecibido", voltajeRecibido);
	}

	// Sincronización con el cliente: pantalla (energía, progreso, mejoras) y renderer (reciclando).
	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		// Carries the items as well, so the screen can show the upgrade slots and the renderer can
		// read reciclando.
		CompoundTag tag = new CompoundTag();
		this.saveAdditional(tag, lp);
		return tag;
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
		return Component.literal("recicladora");
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Recicladora");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new RecicladoraMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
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
		// La chatarra solo sale; las mejoras solo van en sus cuatro slots.
		if (index == SLOT_ENTRADA)
			return aceptaComoEntrada(stack);
		// Slot 1 refuses everything, even scrap, so only the procedure fills it.
		if (index == SLOT_SALIDA)
			return false;
		// Only indices 2 to 5 reach this line, since the container has six slots.
		return esMejora(stack);
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every face exposes all six slots; the checks below decide each transfer.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	/**
	 * Input and upgrade slots can't be pulled out by automation, so an installed upgrade stays
	 * until a player removes it.
	 */
	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// La chatarra sale por cualquier cara.
		return index == SLOT_SALIDA;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	// ── IGafasInfoProvider ────────────────────────────────────────────────
	@Override
	public String getGafasHeader() {
		return "RECICLADORA";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(32, 0), GafasTierHelper.tierColor(32)));
		rows.add(GafasRow.kv("ESTADO", reciclando ? "RECICLANDO" : "EN ESPERA",
				reciclando ? GafasColors.C_ACTIVE : GafasColors.C_INACTIVE));
		// The speed is 2 raised to the upgrade count: three upgrades give 1 << 3, shown as x8.
		rows.add(GafasRow.kv("VELOCIDAD", "x" + (1 << numMejoras()), GafasColors.C_VALUE));
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", GafasColors.C_EU));
		// The progress bar appears only while reciclando is true, even if progreso holds a
		// leftover value.
		if (reciclando)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, (int) RecicladoraProcedure.PROGRESO_MAX, "", GafasColors.C_PROG));
	}
}
