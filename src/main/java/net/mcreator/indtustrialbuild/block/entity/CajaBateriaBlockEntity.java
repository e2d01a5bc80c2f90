package net.mcreator.indtustrialbuild.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.mcreator.indtustrialbuild.item.BateriaAvanzadaItem;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.item.IElectricItem;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.world.inventory.CajaBateriaMenu;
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
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

/**
 * Caja de batería: guarda EU de la red (entra por las 5 caras que no son el frente, lo decide la
 * red), entrega solo por el FRENTE a su voltaje y carga los ítems eléctricos de sus slots:
 * 0-3 armaduras, 4-7 herramientas, 8 batería. Cada tier es una subclase con su voltaje y
 * amperaje; su capacidad la fija la red (EnergiaRedProcedure).
 */
public abstract class CajaBateriaBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	public static final int SLOTS = 9;
	public static final int SLOT_BATERIA = 8;

	private NonNullList<ItemStack> stacks = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	public double energia = 0;
	public final String nombre;
	public final int voltaje;
	public final int amperios;

	protected CajaBateriaBlockEntity(BlockEntityType<?> tipo, BlockPos pos, BlockState state, String nombre, int voltaje, int amperios) {
		super(tipo, pos, state);
		this.nombre = nombre;
		this.voltaje = voltaje;
		this.amperios = amperios;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	public void serverTick(Level level, BlockPos pos, BlockState state) {
		if (level.isClientSide())
			return;
		// Carga el equipo con lo guardado, a la velocidad que acepta cada ítem.
		boolean cambio = false;
		for (int i = 0; i < SLOTS && energia > 0; i++) {
			ItemStack st = stacks.get(i);
			if (st.getItem() instanceof IElectricItem e && !e.estaLlena(st)) {
				double t = e.cargar(st, Math.min(e.getEuPorTick(), energia));
				if (t > 0) {
					energia -= t;
					cambio = true;
				}
			}
		}
		// El resto se ofrece a la red, solo por el frente.
		if (energia > 0)
			EnergiaRedProcedure.executeSoloCara(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, voltaje, amperios,
					state.getValue(HorizontalDirectionalBlock.FACING));
		if (cambio) {
			setChanged();
			level.sendBlockUpdated(pos, state, state, 3);
		}
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(tag, lookupProvider);
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, lookupProvider);
		this.energia = tag.getDouble("energia");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(tag, lookupProvider);
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, lookupProvider);
		tag.putDouble("energia", this.energia);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// La pantalla lee la energía del block entity del cliente.
		return this.saveWithoutMetadata(lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return SLOTS;
	}

	@Override
	public int getMaxStackSize() {
		// Un ítem por slot: la carga vive en cada stack.
		return 1;
	}

	@Override
	protected Component getDefaultName() {
		return Component.literal(nombre);
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new CajaBateriaMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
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
		if (!(stack.getItem() instanceof IElectricItem))
			return false;
		if (index == SLOT_BATERIA)
			return stack.getItem() instanceof BateriaREItem || stack.getItem() instanceof BateriaAvanzadaItem;
		boolean armadura = stack.getItem() instanceof ArmorItem;
		return index < 4 ? armadura : index < SLOT_BATERIA && !armadura;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, SLOTS).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// La automatización solo saca lo que ya está cargado.
		return stack.getItem() instanceof IElectricItem e && e.estaLlena(stack);
	}
}
