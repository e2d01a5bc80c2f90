/*
 * Keeps the state of an industrial drill block: an 11-slot inventory, an energy buffer, and a
 * progress state machine that works over a rectangular XZ area starting at a given Y. vincular
 * stores the area, puts every cursor at its starting corner and moves the machine into
 * CONSTRUYENDO_ARMAZON. After that, the progress fields change only through their public access,
 * because this class itself assigns them only in vincular and on load. Most of the state is
 * written to NBT and read back, and the enum is stored by its ordinal. The full saved data is also
 * what gets sent to clients.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.PerforadoraIndustrialMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class PerforadoraIndustrialBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

	/**
	 * Slots 0-8 are the output buffer and slots 9 and 10 hold upgrades, so CONTAINER_SIZE comes to
	 * 9 + 2 = 11.
	 */
	public static final int SLOTS_BUFFER = 9;
	public static final int SLOT_MEJORA_1 = 9;
	public static final int SLOT_MEJORA_2 = 10;
	private static final int CONTAINER_SIZE = SLOTS_BUFFER + 2;

	private NonNullList<ItemStack> stacks = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
	/**
	 * The wrapper is built with a null side, so its visible slots and its insert and extract
	 * checks come from getSlotsForFace and the ThroughFace methods at the end of this class.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	/**
	 * Estado is saved by ordinal, so reordering or inserting constants would change what existing
	 * saves load as.
	 */
	public enum Estado { SIN_VINCULAR, CONSTRUYENDO_ARMAZON, LIMPIEZA_INICIAL, MINANDO, DESARMANDO, TERMINADO }

	/**
	 * energia is persisted, but voltajeRecibido and ticksSinEnergia are not, so both restart at 0
	 * after a reload.
	 */
	public double     energia           = 0;
	public static final double ENERGIA_MAX = 4000.0;
	public int        voltajeRecibido   = 0;
	public int        voltajeTier       = 0;
	public int        ticksSinEnergia   = 0;

	// Estado del proceso
	public Estado    estado     = Estado.SIN_VINCULAR;
	/**
	 * These are filled by vincular; minX and minZ also serve as the starting cursor position.
	 */
	public int        minX, minZ, maxX, maxZ, startY;
	public int        currentY;
	public int        cursorX, cursorZ;
	public int        limpiezaY;
	public int        armazonIndex;
	public double     progresoTick = 0;
	/**
	 * intentosEstorbo is not saved, so it resets to 0 on reload.
	 */
	public int        intentosEstorbo = 0;

	public PerforadoraIndustrialBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.PERFORADORA_INDUSTRIAL.get(), position, state);
	}

	public IItemHandler getItemHandler() { return handler; }

	/**
	 * For example, vincular(10, 20, 15, 25, 64) puts the cursor at (10, 20), sets both currentY
	 * and limpiezaY to 64 and clears armazonIndex and progresoTick. Flag 3 on the block update
	 * makes the new state reach clients.
	 */
	public void vincular(int minX, int minZ, int maxX, int maxZ, int startY) {
		this.minX = minX; this.minZ = minZ;
		this.maxX = maxX; this.maxZ = maxZ;
		this.startY      = startY;
		this.currentY    = startY;
		this.cursorX     = minX;
		this.cursorZ     = minZ;
		this.limpiezaY   = startY;
		this.armazonIndex = 0;
		this.progresoTick = 0;
		this.estado      = Estado.CONSTRUYENDO_ARMAZON;
		setChanged();
		if (this.level != null)
			this.level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// When a loot table is pending, the inventory is left as it is and gets filled when the
		// table is unpacked.
		if (!this.tryLoadLootTable(compound)) this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		this.energia      = compound.getDouble("energia");
		this.voltajeTier  = compound.getInt("voltajeTier");
		// If the stored ordinal is out of range for Estado, this line throws.
		this.estado       = Estado.values()[compound.getInt("estado")];
		this.minX         = compound.getInt("minX");
		this.minZ         = compound.getInt("minZ");
		this.maxX         = compound.getInt("maxX");
		this.maxZ         = compound.getInt("maxZ");
		this.startY       = compound.getInt("startY");
		this.currentY     = compound.getInt("currentY");
		this.cursorX      = compound.getInt("cursorX");
		this.cursorZ      = compound.getInt("cursorZ");
		this.limpiezaY    = compound.getInt("limpiezaY");
		this.armazonIndex = compound.getInt("armazonIndex");
		this.progresoTick = compound.getDouble("progresoTick");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Items are written only when no loot table is pending, which matches the load path.
		if (!this.trySaveLootTable(compound)) ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia",      this.energia);
		compound.putInt("voltajeTier",     this.voltajeTier);
		compound.putInt("estado",          this.estado.ordinal());
		compound.putInt("minX",            this.minX);
		compound.putInt("minZ",            this.minZ);
		compound.putInt("maxX",            this.maxX);
		compound.putInt("maxZ",            this.maxZ);
		compound.putInt("startY",          this.startY);
		compound.putInt("currentY",        this.currentY);
		compound.putInt("cursorX",         this.cursorX);
		compound.putInt("cursorZ",         this.cursorZ);
		compound.putInt("limpiezaY",       this.limpiezaY);
		compound.putInt("armazonIndex",    this.armazonIndex);
		compound.putDouble("progresoTick", this.progresoTick);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) { return this.saveWithFullMetadata(lookupProvider); }

	@Override public int getContainerSize() { return CONTAINER_SIZE; }
	@Override public boolean isEmpty() { for (ItemStack s : this.stacks) if (!s.isEmpty()) return false; return true; }
	@Override public Component getDefaultName() { return Component.literal("perforadora_industrial"); }
	@Override public int getMaxStackSize() { return 64; }
	@Override public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new PerforadoraIndustrialMenu(id, inventory, this);
	}
	@Override public Component getDisplayName() { return Component.literal("Perforadora Industrial"); }
	@Override protected NonNullList<ItemStack> getItems() { return this.stacks; }
	@Override protected void setItems(NonNullList<ItemStack> stacks) { this.stacks = stacks; }

	/**
	 * Buffer slots refuse direct placement, so the buffer can only be filled by whatever writes
	 * the stacks directly. The two upgrade slots accept only MEJORA_SUBIR_FRECUENCIA.
	 */
	@Override public boolean canPlaceItem(int index, ItemStack stack) {
		if (index < SLOTS_BUFFER) return false;
		return stack.getItem() == IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get();
	}
	/**
	 * Every face sees only buffer slots 0-8, so automation can never reach the upgrade slots.
	 */
	@Override public int[] getSlotsForFace(Direction side) { return IntStream.range(0, SLOTS_BUFFER).toArray(); }
	/**
	 * Automated insertion is refused on every face, which leaves extraction from the buffer as the
	 * only thing automation can do.
	 */
	@Override public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) { return false; }
	@Override public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) { return index < SLOTS_BUFFER; }
}
