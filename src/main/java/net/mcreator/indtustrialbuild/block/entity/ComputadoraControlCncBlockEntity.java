/*
 * Block entity for a controller that keeps a one-slot container and two optional remote links, one
 * to a CNC and one to a PC Digitalizador, each held as a dimension key plus a block position. The
 * link methods set or clear these pairs and mark the entity changed; saving and loading write and
 * read them to NBT only as complete pairs. The resolve methods find the linked block entity
 * through the server's levels, while the update tag ships the full saved state to clients so the
 * info rows built at the end can read the link fields there.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.ComputadoraControlCncMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class ComputadoraControlCncBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	/**
	 * Exactly one slot; loadAdditional rebuilds the list with getContainerSize(), which is this
	 * list's size, so the count stays one.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
	/**
	 * Wraps this container with a null side, so every access goes through the face rules defined
	 * further down.
	 */
	private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

	/** CNC remote linked to this controller. Null = unlinked. */
	@Nullable
	public ResourceKey<Level> cncDim = null;

	@Nullable
	public BlockPos cncPos = null;

	/** PC Digitalizador remoto vinculado. Null = sin vincular. */
	@Nullable
	public ResourceKey<Level> pcDim = null;

	@Nullable
	public BlockPos pcPos = null;

	public ComputadoraControlCncBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.COMPUTADORA_CONTROL_CNC.get(), position, state);
	}

	/** Link this controller to a CNC at the given global position. */
	public void vincular(GlobalPos target) {
		cncDim = target.dimension();
		cncPos = target.pos();
		setChanged();
	}

	/** Link this controller to a PC Digitalizador at the given global position. */
	public void vincularPc(GlobalPos target) {
		pcDim = target.dimension();
		pcPos = target.pos();
		setChanged();
	}

	/**
	 * Clears the CNC and the PC link together; nothing here removes just one of them.
	 */
	public void desvincular() {
		cncDim = null;
		cncPos = null;
		pcDim = null;
		pcPos = null;
		setChanged();
	}

	public boolean pcVinculado() {
		return pcDim != null && pcPos != null;
	}

	/** Resolve the linked PC Digitalizador block entity across levels, or null if unavailable. */
	@Nullable
	public PcDigitalizadorBlockEntity resolverPc() {
		// A link counts only when both dimension and position are set, matching how saveAdditional
		// writes them.
		if (level == null || pcDim == null || pcPos == null)
			return null;
		// getServer() is null on a client, so this method returns null there and only yields
		// results on the server.
		ServerLevel targetLevel = level.getServer() != null ? level.getServer().getLevel(pcDim) : null;
		// Returns null when the position is not loaded rather than reading a block entity from it.
		if (targetLevel == null || !targetLevel.isLoaded(pcPos))
			return null;
		BlockEntity be = targetLevel.getBlockEntity(pcPos);
		return be instanceof PcDigitalizadorBlockEntity pc ? pc : null;
	}

	public boolean estaVinculada() {
		return cncDim != null && cncPos != null;
	}

	/** Resolve the linked CNC block entity across levels, or null if unavailable. */
	@Nullable
	public CncBlockEntity resolverCnc() {
		if (level == null || cncDim == null || cncPos == null)
			return null;
		// Unlike resolverPc, this goes on to getBlockEntity without first checking isLoaded.
		ServerLevel targetLevel = level.getServer() != null ? level.getServer().getLevel(cncDim) : null;
		if (targetLevel == null)
			return null;
		BlockEntity be = targetLevel.getBlockEntity(cncPos);
		return be instanceof CncBlockEntity cnc ? cnc : null;
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// When a loot table is still pending, tryLoadLootTable returns true and the current stacks
		// are kept as they are.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// The dimension is read only once a position was read, so a tag holding CncDim but no
		// CncPos leaves both fields null.
		this.cncPos = compound.contains("CncPos") ? NbtUtils.readBlockPos(compound, "CncPos").orElse(null) : null;
		this.cncDim = this.cncPos != null && compound.contains("CncDim")
				? ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(compound.getString("CncDim"))) : null;
		this.pcPos = compound.contains("PcPos") ? NbtUtils.readBlockPos(compound, "PcPos").orElse(null) : null;
		this.pcDim = this.pcPos != null && compound.contains("PcDim")
				? ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(compound.getString("PcDim"))) : null;
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Items are written only when no loot table is pending, mirroring the load side.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		// A half-set link is not saved, so after a reload it reads back as unlinked.
		if (this.cncPos != null && this.cncDim != null) {
			compound.put("CncPos", NbtUtils.writeBlockPos(this.cncPos));
			compound.putString("CncDim", this.cncDim.location().toString());
		}
		if (this.pcPos != null && this.pcDim != null) {
			compound.put("PcPos", NbtUtils.writeBlockPos(this.pcPos));
			compound.putString("PcDim", this.pcDim.location().toString());
		}
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// The client receives the same data as a full save, including items and both links.
		return this.saveWithFullMetadata(lookupProvider);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.handleUpdateTag(tag, lookupProvider);
		// Reads the received tag into this entity's fields, so the client copy of the links
		// matches the server.
		this.loadAdditional(tag, lookupProvider);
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
		return Component.literal("computadora_control_cnc");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) { return new ComputadoraControlCncMenu(id, inventory, this.getBlockPos()); }

	@Override
	public Component getDisplayName() {
		return Component.literal("Laptop");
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
		// No slot accepts items; canPlaceItemThroughFace delegates here, so automation cannot
		// insert either.
		return false;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every side exposes all slots, which here is just slot 0.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// Extraction is allowed from any side and for any stack.
		return true;
	}

	public SidedInvWrapper getItemHandler() { return handler; }

	// === IGafasInfoProvider ===
	@Override
	public String getGafasHeader() {
		return "LAPTOP";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		if (pcVinculado()) {
			// Checks only this entity's own level: a PC in another dimension, or a position with
			// no PC Digitalizador, shows as out of range even while the link is set.
			PcDigitalizadorBlockEntity pc = (level != null && level.dimension().equals(pcDim)
					&& level.getBlockEntity(pcPos) instanceof PcDigitalizadorBlockEntity p) ? p : null;
			// Green appears only when the PC is found and online; every other case uses the
			// grey-blue colour.
			rows.add(GafasRow.kv("PC", pc == null ? "Fuera de alcance"
					: (pc.enLinea ? "EN LINEA" : "SIN CONEXION"),
					pc != null && pc.enLinea ? 0xFF00FF99 : 0xFF3A5060));
		} else {
			rows.add(GafasRow.kv("PC", "SIN VINCULAR", 0xFF3A5060));
		}
		if (!estaVinculada()) {
			rows.add(GafasRow.kv("CNC", "SIN VINCULAR", 0xFF3A5060));
		} else {
			// Coordinates are shown whenever the link is set, even if the CNC itself cannot be
			// read below.
			rows.add(GafasRow.kv("CNC", cncPos.getX() + "  " + cncPos.getY() + "  " + cncPos.getZ(), 0xFFCCF0FF));
			// Same-dimension lookup as for the PC; it does not use resolverCnc, so it also works
			// without a server.
			CncBlockEntity cncLinked = (level != null && level.dimension().equals(cncDim)
					&& level.getBlockEntity(cncPos) instanceof CncBlockEntity cncBe) ? cncBe : null;
			if (cncLinked != null) {
				// Paused wins over cloning: a CNC with both flags set reads PAUSADA in orange.
				rows.add(GafasRow.kv("ESTADO CNC", cncLinked.pausado ? "PAUSADA" : (cncLinked.clonando ? "CLONANDO" : "INACTIVA"),
						cncLinked.pausado ? 0xFFFFAA00 : (cncLinked.clonando ? 0xFF00FF99 : 0xFF3A5060)));
				// Progress is drawn against a maximum of 200 with unit "t"; for example progreso
				// 50 fills a quarter of the bar.
				rows.add(GafasRow.bar("PROGRESO CNC", cncLinked.progreso, 200, "t", 0xFF00AAFF));
			} else {
				rows.add(GafasRow.kv("CNC", "Fuera de alcance / descargada", 0xFF3A5060));
			}
		}
	}
}
