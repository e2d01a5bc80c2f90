/*
 * Keeps a seven-slot inventory plus stored energy, crafting progress and a recipe value, saves all
 * of them to world data, and sends only the number fields (no items) to clients through the
 * block-entity update packet. Nothing in this class changes energia, progreso or recipe; it
 * stores, syncs and reports them, and the inspection rows read the same fields. Automation sees
 * every slot from every face, may insert into every slot except slot 2, and may take only from
 * slot 2.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUITrituradoraMenu;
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
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class TrituradoraBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * Seven slots; loadAdditional rebuilds the list at getContainerSize(), which reads this list's
	 * size, so the count stays 7 across reloads.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(7, ItemStack.EMPTY);
	/**
	 * Built with a null side, so the wrapper's slot set comes from getSlotsForFace(null), which
	 * returns all seven slots, and the slot 2 insert and extract rules below still apply through
	 * it.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	// ═══ Estado fisico ═══
	public double energia = 0;          // EUs guardados
	public int voltajeRecibido = 0;     // Voltaje de la ultima entrada (V)
	/**
	 * A new block starts at 600, but a load or packet that finds the key missing or non-positive
	 * sets 4000, so a tag without this key reloads with 4000, not 600.
	 */
	public double energiaMax = 600;     // Capacidad maxima de EUs
	public double progreso = 0;         // Progreso del crafteo actual
	/**
	 * Kept positive: loads and packets reset a zero or negative value to 100.
	 */
	public double progresoMax = 100;    // Progreso necesario para completar
	/**
	 * Stored as a double and saved and synced unchanged; nothing in this class reads it.
	 */
	public double recipe = 0;           // Receta actual

	public TrituradoraBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TRITURADORA.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// If a loot table key is present the items come from it; otherwise the list is replaced by
		// a fresh empty one before reading, so slots absent from the tag end up empty instead of
		// keeping old contents.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// getDouble yields 0 for a missing key, which is why the two maxima below get fallback
		// values while energia and progreso may load as 0.
		this.energia = compound.getDouble("energia");
		this.energiaMax = compound.getDouble("energiaMax");
		if (this.energiaMax <= 0) this.energiaMax = 4000;
		this.progreso = compound.getDouble("progreso");
		this.progresoMax = compound.getDouble("progresoMax");
		if (this.progresoMax <= 0) this.progresoMax = 100;
		this.recipe = compound.getDouble("recipe");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Items are written only when no loot table is pending; the number fields below are saved
		// either way.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia", this.energia);
		compound.putDouble("energiaMax", this.energiaMax);
		compound.putDouble("progreso", this.progreso);
		compound.putDouble("progresoMax", this.progresoMax);
		compound.putDouble("recipe", this.recipe);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	/**
	 * Holds only the number fields plus voltajeRecibido, with no items.
	 */
	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", this.energia);
		tag.putDouble("energiaMax", this.energiaMax);
		tag.putDouble("progreso", this.progreso);
		tag.putDouble("progresoMax", this.progresoMax);
		tag.putDouble("recipe", this.recipe);
		tag.putInt("voltajeRecibido", this.voltajeRecibido);
		return tag;
	}

	/**
	 * Applies the same fallbacks as loadAdditional so the client copy never keeps a non-positive
	 * maximum; the superclass is not called, so only the keys written by getUpdateTag are read.
	 */
	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		CompoundTag tag = pkt.getTag();
		if (tag != null) {
			this.energia = tag.getDouble("energia");
			this.energiaMax = tag.getDouble("energiaMax");
			if (this.energiaMax <= 0) this.energiaMax = 4000;
			this.progreso = tag.getDouble("progreso");
			this.progresoMax = tag.getDouble("progresoMax");
			if (this.progresoMax <= 0) this.progresoMax = 100;
			this.recipe = tag.getDouble("recipe");
			this.voltajeRecibido = tag.getInt("voltajeRecibido");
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
		return Component.literal("trituradora");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The menu gets this block's position in a new buffer, from which it can find the block
		// entity.
		return new GUITrituradoraMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Trituradora");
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
		// Slot 2 refuses insertion, both for direct placement and, through
		// canPlaceItemThroughFace, for automation on any face.
		return index != 2;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every side, including null, gets slots 0 to 6; which ones accept or give items is
		// decided by the two canXThroughFace methods.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Automation may extract only from slot 2, through any face. Every slot but slot 2
		// accepts insertion from every face.
		return index == 2;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	// ═══ Gafas de Poder: datos de inspeccion ═══
	@Override
	public String getGafasHeader() {
		return "TRITURADORA";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// voltajeRecibido is not saved, so after a reload it is 0 and the badge falls back to
		// 32 V.
		int v = voltajeRecibido > 0 ? voltajeRecibido : 32;
		// The second argument to both tier calls is always 0 here.
		rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(v, 0), GafasTierHelper.tierColor(v)));
		rows.add(GafasRow.kv("ESTADO", progreso > 0 ? "PROCESANDO" : "EN ESPERA",
				progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));
		// The bars take ints, so the doubles are truncated: 599.9 EU of 600 shows as 599.
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) energiaMax, "EU", 0xFFFFAA00));
		// The progress row appears only while progreso is above 0, the same test that picks
		// PROCESANDO above.
		if (progreso > 0) {
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, (int) progresoMax, "t", 0xFF00AAFF));
		}
	}
}
