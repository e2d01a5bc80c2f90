package net.mcreator.indtustrialbuild.block.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.network.LogisticaNetworkManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * BlockEntity de la tubería de stock: cada 5 segundos cuenta el ítem configurado en los inventarios
 * pegados y, si falta para un stack completo, pide lo que falta a la red.
 */
public class TuberiaStockBlockEntity extends LogisticaPipeBlockEntity {

	/** Cada cuántos ticks revisa el inventario (5 s). */
	public static final int PERIODO = 100;

	/** Ítem a mantener (muestra de 1); EMPTY = sin configurar. */
	private ItemStack objetivo = ItemStack.EMPTY;

	public TuberiaStockBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_STOCK.get(), pos, state);
	}

	public ItemStack getObjetivo() {
		return objetivo;
	}

	public void setObjetivo(ItemStack muestra) {
		objetivo = muestra.isEmpty() ? ItemStack.EMPTY : muestra.copyWithCount(1);
		setChanged();
		if (level != null && !level.isClientSide())
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	/** Cuántos ítems iguales al objetivo hay en los inventarios pegados (cada inventario una vez). */
	public int contarEnInventarios(Level level, BlockPos pos) {
		int hay = 0;
		Set<BlockPos> contados = new HashSet<>();
		for (Direction dir : Direction.values()) {
			BlockPos vecino = pos.relative(dir);
			if (level.getBlockEntity(vecino) instanceof LogisticaPipeBlockEntity || !contados.add(vecino))
				continue;
			IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, vecino, dir.getOpposite());
			if (handler == null)
				continue;
			for (int slot = 0; slot < handler.getSlots(); slot++) {
				ItemStack s = handler.getStackInSlot(slot);
				if (ItemStack.isSameItemSameComponents(s, objetivo))
					hay += s.getCount();
			}
		}
		return hay;
	}

	@Override
	public void tickServer(Level level, BlockPos pos, BlockState state) {
		super.tickServer(level, pos, state);
		// Only checks while nothing is passing through, so an arriving delivery is not asked for twice.
		if (objetivo.isEmpty() || level.getGameTime() % PERIODO != 0 || !getStack().isEmpty())
			return;
		int falta = objetivo.getMaxStackSize() - contarEnInventarios(level, pos);
		if (falta > 0)
			LogisticaNetworkManager.getInstance().intentarPedido(level, pos, objetivo.copyWithCount(falta));
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		objetivo = tag.contains("objetivo") ? ItemStack.parseOptional(provider, tag.getCompound("objetivo")) : ItemStack.EMPTY;
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		if (!objetivo.isEmpty())
			tag.put("objetivo", objetivo.save(provider));
	}

	@Override
	public String getGafasHeader() {
		return "TUBERIA DE STOCK (logistica)";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		super.addGafasInfo(rows);
		rows.add(GafasRow.kv("MANTIENE", objetivo.isEmpty() ? "(nada)" : objetivo.getHoverName().getString() + " x" + objetivo.getMaxStackSize(),
				objetivo.isEmpty() ? 0xFF3A5060 : 0xFFCCF0FF));
	}
}
