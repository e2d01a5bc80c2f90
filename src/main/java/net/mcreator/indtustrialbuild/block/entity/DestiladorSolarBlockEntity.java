/*
 * Holds a solar distiller's six item slots, two single-fluid tanks of TANQUE_MAX mB, and a flag
 * for whether the last tick had sunlight. Even slots are inputs and odd slots outputs.
 * canPlaceItem accepts only the right container in 0, 2 and 4. Both the face rules and the pipe
 * handler let items leave only from 1, 3 and 5. Tank changes only mark the block changed. Clients
 * get the tank amounts and the flag through a compact update tag read by handleUpdateTag. Nothing
 * in this class moves fluid between the tanks or fills containers.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.GUIDestiladorSolarMenu;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Destilador solar. Slots: 0 balde/celda de agua, 1 envase vacío que vuelve, 2 balde vacío, 3 balde
 * de destilada, 4 celda vacía, 5 celda de destilada. Dos tanques de 10.000 mB (agua y destilada).
 * El trabajo lo hace DestiladorSolarProcedure cada tick.
 */
public class DestiladorSolarBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

	public static final int TANQUE_MAX = 10000;

	/**
	 * Index parity is the rule used below: odd indices are outputs, even indices are inputs.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(6, ItemStack.EMPTY);

	/** Si en el último tick hubo sol para destilar. */
	public boolean generando = false;

	private final FluidTank tanqueAgua = tanque(Fluids.WATER);
	private final FluidTank tanqueDestilada = tanque(IndtustrialbuildModFluids.AGUA_DESTILADA.get());

	public DestiladorSolarBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.DESTILADOR_SOLAR.get(), position, state);
	}

	/**
	 * Each tank accepts only its own fluid, so a fill with another fluid is refused.
	 */
	private FluidTank tanque(Fluid fluido) {
		return new FluidTank(TANQUE_MAX) {
			@Override
			public boolean isFluidValid(FluidStack s) {
				return s.getFluid() == fluido;
			}

			@Override
			protected void onContentsChanged() {
				// Only marks the block for saving; unlike the industrial distiller's tanks, it
				// sends nothing to clients by itself.
				setChanged();
			}
		};
	}

	public FluidTank getTanqueAgua() {
		return tanqueAgua;
	}

	public FluidTank getTanqueDestilada() {
		return tanqueDestilada;
	}

	/** Handler de ítems: se carga por los slots de entrada y solo se saca de los de salida (1, 3, 5). */
	public IItemHandler getItemHandler() {
		// InvWrapper's insertItem still goes through canPlaceItem, so pipes can only fill slots 0,
		// 2 and 4 with their accepted items.
		return new InvWrapper(this) {
			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				// Example: extracting from slot 3 returns the distilled-water bucket, while
				// extracting from slot 2 returns EMPTY and leaves the empty bucket in place.
				return slot % 2 == 1 ? super.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
			}
		};
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// With no loot table, the slots reset to six empty stacks first, so slots absent from the
		// tag end up empty.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, reg);
		tanqueAgua.readFromNBT(reg, tag.getCompound("TanqueAgua"));
		tanqueDestilada.readFromNBT(reg, tag.getCompound("TanqueDestilada"));
		this.generando = tag.getBoolean("generando");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, reg);
		tag.put("TanqueAgua", tanqueAgua.writeToNBT(reg, new CompoundTag()));
		tag.put("TanqueDestilada", tanqueDestilada.writeToNBT(reg, new CompoundTag()));
		tag.putBoolean("generando", generando);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// Only the flag and the two amounts are sent; item slots are not part of this tag.
		CompoundTag tag = new CompoundTag();
		tag.putBoolean("generando", generando);
		tag.putInt("AguaAmt", tanqueAgua.getFluidAmount());
		tag.putInt("DestiladaAmt", tanqueDestilada.getFluidAmount());
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
		if (tag == null)
			return;
		this.generando = tag.getBoolean("generando");
		// Only amounts travel because each tank has one possible fluid; a non-positive amount
		// clears the tank instead.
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
		// A packet without a tag leaves the client state unchanged.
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
		return Component.literal("destilador_solar");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inv) {
		// The buffer carries only the block position, which the menu reads to find this block.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeBlockPos(worldPosition);
		return new GUIDestiladorSolarMenu(id, inv, buf);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Destilador Solar");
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
		return switch (i) {
			// Slot 0 takes either form of water input: a water bucket or a water cell.
			case 0 -> s.is(Items.WATER_BUCKET) || s.is(IndtustrialbuildModItems.CELDA_AGUA.get());
			case 2 -> s.is(Items.BUCKET);
			case 4 -> s.is(IndtustrialbuildModItems.CELDA_VACIA.get());
			// 1, 3 and 5 are outputs.
			default -> false;
		};
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) {
		return canPlaceItem(i, s);
	}

	@Override
	public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) {
		// Any face may take from 1, 3 and 5 and from none of the even slots.
		return i % 2 == 1;
	}

	@Override
	public String getGafasHeader() {
		return "DESTILADOR SOLAR";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// The rate in the label is fixed text; nothing here measures how much was distilled.
		rows.add(GafasRow.kv("SOL", generando ? "DESTILANDO (1 mB/t)" : "SIN LUZ SOLAR", generando ? 0xFFFFC93C : 0xFF3A5060));
		rows.add(GafasRow.divider());
		rows.add(GafasRow.bar("AGUA", tanqueAgua.getFluidAmount(), TANQUE_MAX, "mB", 0xFF2299FF));
		rows.add(GafasRow.bar("DESTILADA", tanqueDestilada.getFluidAmount(), TANQUE_MAX, "mB", 0xFF88DDFF));
	}
}
