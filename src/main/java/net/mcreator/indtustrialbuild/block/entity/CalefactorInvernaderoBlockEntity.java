/*
 * Holds the single Hot Cell item of a greenhouse heater and the ticks left on that cell, exposing
 * them as a one-slot Container, a pipe item handler, saved NBT and goggles rows. Nothing in this
 * class lowers tiempoRestante; it is only loaded, saved, synced and drawn as a bar against
 * CalefactorInvernaderoProcedure.DURACION_CELDA_TICKS. Client sync sends the full saved tag, so
 * the client copy holds the same cell and time as the server.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.CalefactorInvernaderoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Calefactor de Invernadero: un solo slot para la Celda Caliente (se carga con clic derecho o por
 * tubería) y el tiempo que le queda a la celda cargada. Sin pantalla.
 */
public class CalefactorInvernaderoBlockEntity extends BlockEntity implements Container, IGafasInfoProvider {
	private ItemStack celda = ItemStack.EMPTY;
	/** Ticks que le quedan a la celda; 0 = celda nueva o sin celda. */
	public int tiempoRestante = 0;

	public CalefactorInvernaderoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CALEFACTOR_INVERNADERO.get(), pos, state);
	}

	/**
	 * A new InvWrapper is built on each call and delegates to this Container, so pipe insertion is
	 * bound by canPlaceItem and the one-item stack limit.
	 */
	public IItemHandler getItemHandler() {
		return new InvWrapper(this);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// A missing "Celda" key means the slot was empty when saved, because saveAdditional leaves
		// the key out for an empty stack.
		celda = tag.contains("Celda") ? ItemStack.parseOptional(reg, tag.getCompound("Celda")) : ItemStack.EMPTY;
		tiempoRestante = tag.getInt("tiempoRestante");
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		// An empty ItemStack cannot be encoded by save, so the key is skipped and its absence
		// reads back as an empty slot.
		if (!celda.isEmpty())
			tag.put("Celda", celda.save(reg));
		tag.putInt("tiempoRestante", tiempoRestante);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// The update tag is the whole saved data, so clients receive both the cell and
		// tiempoRestante for the goggles display.
		return saveWithoutMetadata(reg);
	}

	// ── Container de un slot ──

	@Override
	public int getContainerSize() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return celda.isEmpty();
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot == 0 ? celda : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int cantidad) {
		// A slot other than 0, an empty slot or a non-positive amount returns EMPTY without
		// marking the block changed.
		if (slot != 0 || celda.isEmpty() || cantidad <= 0)
			return ItemStack.EMPTY;
		// split takes up to cantidad items out of the stored stack in place; with the one-item
		// limit any request of 1 or more leaves celda empty.
		ItemStack sacado = celda.split(cantidad);
		setChanged();
		return sacado;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		if (slot != 0)
			return ItemStack.EMPTY;
		// Hands over the stored stack itself and leaves the slot empty.
		ItemStack sacado = celda;
		celda = ItemStack.EMPTY;
		return sacado;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot == 0) {
			// Stores the given stack as is; which items may go in is checked by canPlaceItem
			// before this, not here.
			celda = stack;
			setChanged();
		}
	}

	@Override
	public int getMaxStackSize() {
		return 1;
	}

	/** Solo entra una Celda Caliente. */
	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		return slot == 0 && stack.is(IndtustrialbuildModItems.CELDA_CALIENTE.get());
	}

	@Override
	public boolean stillValid(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	public void clearContent() {
		celda = ItemStack.EMPTY;
		setChanged();
	}

	@Override
	public String getGafasHeader() {
		return "CALEFACTOR DE INVERNADERO";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// The state comes from the item actually held, so a slot holding anything other than a Hot
		// Cell reads as without a cell.
		boolean caliente = celda.is(IndtustrialbuildModItems.CELDA_CALIENTE.get());
		rows.add(GafasRow.kv("ESTADO", caliente ? "CALENTANDO" : "SIN CELDA", caliente ? 0xFF00FF99 : 0xFF3A5060));
		// Example: with tiempoRestante at 1200 the bar shows 1200 out of DURACION_CELDA_TICKS
		// ticks.
		if (caliente)
			rows.add(GafasRow.bar("CELDA", tiempoRestante, CalefactorInvernaderoProcedure.DURACION_CELDA_TICKS, "t", 0xFFFF6633));
	}
}
