/*
 * Holds a heat exchanger block with two slots, a coolant cell input at slot 0 and a hot cell
 * output at slot 1, plus a celdaTimer counter saved with the items. getCeldaCap maps the stack in
 * slot 0 to a capacity of 10,000, 50,000 or 100,000. Through any face, items go in only at slot 0
 * and come out only at slot 1. The update tag carries the full saved data, items included.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.IntercambiadorCalorMenu;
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
 * IntercambiadorCalorBlockEntity.
 *
 * Ranuras:
 *   0 = SLOT_REFRIGERANTE — celda refrigerante (entrada)
 *   1 = SLOT_CALIENTE     — celda caliente      (salida)
 */
public class IntercambiadorCalorBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

	public static final int SLOT_REFRIGERANTE = 0;
	public static final int SLOT_CALIENTE     = 1;

	/**
	 * Capacities returned by getCeldaCap; CAP_10K is also the fallback for any other stack.
	 */
	public static final int CAP_10K  = 10_000;
	public static final int CAP_50K  = 50_000;
	public static final int CAP_100K = 100_000;

	/**
	 * Saved and loaded with the items; nothing shown here advances it.
	 */
	public int celdaTimer = 0;

	private NonNullList<ItemStack> stacks = NonNullList.withSize(2, ItemStack.EMPTY);
	/**
	 * Built with a null side, so its checks reach the face methods below with no direction.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public IntercambiadorCalorBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.INTERCAMBIADOR_CALOR.get(), pos, state);
	}

	// ── NBT ──────────────────────────────────────────────────────────────────

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		// Items are written only when no loot table is pending; otherwise the table reference is
		// stored instead.
		if (!this.trySaveLootTable(tag)) ContainerHelper.saveAllItems(tag, stacks, lp);
		tag.putInt("celdaTimer", celdaTimer);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		// A fresh empty list replaces old contents before loading, so slots missing from the tag
		// end up empty.
		if (!this.tryLoadLootTable(tag)) stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, stacks, lp);
		celdaTimer = tag.getInt("celdaTimer");
	}

	// ── Sync ─────────────────────────────────────────────────────────────────

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

	/**
	 * The update tag is the full saved form with metadata, so the client receives both the items
	 * and celdaTimer.
	 */
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) { return saveWithFullMetadata(lp); }

	// ── Inventario ────────────────────────────────────────────────────────────

	@Override public int getContainerSize() { return stacks.size(); }

	@Override public boolean isEmpty() {
		for (ItemStack s : stacks) if (!s.isEmpty()) return false;
		return true;
	}

	@Override public Component getDefaultName() { return Component.literal("Intercambiador De Calor"); }

	@Override public int getMaxStackSize() { return 64; }

	@Override public Component getDisplayName() { return Component.literal("Intercambiador de Calor"); }

	@Override protected NonNullList<ItemStack> getItems() { return stacks; }

	@Override protected void setItems(NonNullList<ItemStack> s) { stacks = s; }

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inv) {
		// The menu receives this block's position through the buffer.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeBlockPos(worldPosition);
		return new IntercambiadorCalorMenu(id, inv, buf);
	}

	// ── Helpers de capacidad ─────────────────────────────────────────────────

	public int getCeldaCap() {
		// Checks the two larger cells first; an empty slot or any other item yields CAP_10K, e.g.
		// a 50K cell returns 50000 and anything else 10000.
		ItemStack s = getItem(SLOT_REFRIGERANTE);
		if (s.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K.get()))  return CAP_100K;
		if (s.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K.get()))   return CAP_50K;
		return CAP_10K;
	}

	// ── WorldlyContainer ─────────────────────────────────────────────────────

	@Override public boolean canPlaceItem(int i, ItemStack s) { return i == SLOT_REFRIGERANTE; }

	/**
	 * All faces expose both slots, and the place and take checks ignore the direction.
	 */
	@Override
	public int[] getSlotsForFace(Direction d) { return IntStream.range(0, getContainerSize()).toArray(); }

	/**
	 * Slot 0 accepts any item here, because canPlaceItem checks only the index and not the item
	 * type.
	 */
	@Override
	public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) { return canPlaceItem(i, s); }

	/**
	 * Only the hot cell slot can be emptied through a face.
	 */
	@Override
	public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) { return i == SLOT_CALIENTE; }

	public SidedInvWrapper getItemHandler() { return handler; }
}
