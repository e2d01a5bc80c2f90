/*
 * Stores a fuel-burning furnace's three slots plus its cook progress, remaining burn time and lit
 * flag, with no energy. canPlaceItem limits slot 1 to items that burn in a smelting furnace and
 * keeps automation out of slot 2, and automation may take only from slot 2. Unlike the distillers,
 * the update tag is the full saved data, items included. Nothing in this class advances the
 * counters; here they are only saved, synced and shown as goggles rows.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUIHornoDeHierroMenu;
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
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

/**
 * Horno de Hierro: horno a combustible, sin EU (HornoDeHierroProcedure).
 *
 * Slots: 0 entrada, 1 combustible, 2 salida.
 */
public class HornoDeHierroBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	private NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);
	/**
	 * One wrapper built at construction and reused; with a null side it asks getSlotsForFace,
	 * which here returns all three slots anyway.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	/** Ticks cocinados del ítem actual (ciclo de 200). */
	public double progreso = 0;
	/** Ticks que le quedan al combustible que arde. */
	public double tiempoQuema = 0;
	public boolean encendido = false;

	public HornoDeHierroBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.HORNO_DE_HIERRO.get(), pos, state);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		// With no loot table, the slots reset to three empty stacks before reading, so slots
		// absent from the tag end up empty rather than keeping old items.
		if (!this.tryLoadLootTable(tag))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.stacks, lp);
		progreso = tag.getDouble("progreso");
		tiempoQuema = tag.getDouble("tiempoQuema");
		encendido = tag.getBoolean("encendido");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		if (!this.trySaveLootTable(tag))
			ContainerHelper.saveAllItems(tag, this.stacks, lp);
		tag.putDouble("progreso", progreso);
		tag.putDouble("tiempoQuema", tiempoQuema);
		tag.putBoolean("encendido", encendido);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		CompoundTag tag = new CompoundTag();
		// Calls saveAdditional directly, so clients get items and counters; a lit furnace sends
		// encendido=true with its tiempoQuema.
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
		return Component.literal("horno_de_hierro");
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Horno de Hierro");
	}

	@Override
	public int getMaxStackSize() {
		// Each slot allows a full stack of 64, unlike the one-item machines.
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new GUIHornoDeHierroMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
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
		// El combustible tiene que arder en un horno; la salida solo se vacía.
		return switch (index) {
			// Any item may go into the input; whether it can be smelted is not checked here.
			case 0 -> true;
			// A positive smelting burn time is the fuel test: coal passes, and a block with burn
			// time 0, such as stone, is refused.
			case 1 -> stack.getBurnTime(RecipeType.SMELTING) > 0;
			default -> false;
		};
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Only the output slot can be taken out, from any face.
		return index == 2;
	}

	public SidedInvWrapper getItemHandler() {
		return handler;
	}

	// ── IGafasInfoProvider ────────────────────────────────────────────────
	@Override
	public String getGafasHeader() {
		return "HORNO DE HIERRO";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("ESTADO", encendido ? "QUEMANDO" : "APAGADO",
				encendido ? GafasColors.C_ACTIVE : GafasColors.C_INACTIVE));
		// The burn time is truncated for display, so 1599.5 shows as "1599 t".
		rows.add(GafasRow.kv("QUEMA", (int) tiempoQuema + " t", tiempoQuema > 0 ? GafasColors.C_EU : GafasColors.C_INACTIVE));
		// The bar measures progress against a fixed 200-tick cycle and appears only once progress
		// is above 0.
		if (progreso > 0)
			rows.add(GafasRow.bar("PROGRESO", (int) progreso, 200, "t", GafasColors.C_PROG));
	}
}
