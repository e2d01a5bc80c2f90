package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * BlockEntity de la tubería de ruta: un filtro (un ítem de muestra) por cara. Un ítem que pasa
 * sin destino asignado sale por la cara cuyo filtro coincide.
 */
public class TuberiaRutaBlockEntity extends LogisticaPipeBlockEntity {

	/** Filtro por cara (índice = ordinal de Direction); EMPTY = sin filtro. */
	private final ItemStack[] filtros = new ItemStack[6];

	public TuberiaRutaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_RUTA.get(), pos, state);
		java.util.Arrays.fill(filtros, ItemStack.EMPTY);
	}

	public ItemStack getFiltro(Direction cara) {
		return filtros[cara.ordinal()];
	}

	public void setFiltro(Direction cara, ItemStack muestra) {
		filtros[cara.ordinal()] = muestra.isEmpty() ? ItemStack.EMPTY : muestra.copyWithCount(1);
		sincronizar();
	}

	public void limpiarFiltros() {
		java.util.Arrays.fill(filtros, ItemStack.EMPTY);
		sincronizar();
	}

	private void sincronizar() {
		setChanged();
		if (level != null && !level.isClientSide())
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	/** Primera cara (que no sea la de entrada) cuyo filtro coincide con el ítem, o null. */
	private Direction caraDelFiltro(ItemStack item) {
		for (Direction dir : Direction.values()) {
			if (dir != getLastInputDir() && isConnected(dir) && ItemStack.isSameItemSameComponents(filtros[dir.ordinal()], item))
				return dir;
		}
		return null;
	}

	@Override
	public Direction elegirSalidaLibre(ItemStack item) {
		// Only a logistics pipe can take the item through the network; an inventory on that face is
		// served in tickServer.
		Direction cara = caraDelFiltro(item);
		return cara != null && level != null && level.getBlockEntity(worldPosition.relative(cara)) instanceof LogisticaPipeBlockEntity ? cara : null;
	}

	@Override
	public void tickServer(Level level, BlockPos pos, BlockState state) {
		ItemStack stack = getStack();
		// Same rhythm as the network: every 10 ticks, after 10 ticks in this pipe, with no route set.
		if (!stack.isEmpty() && rutaSiguiente == null && level.getGameTime() % INTERVAL == 0
				&& level.getGameTime() - transitStartTick >= INTERVAL) {
			Direction cara = caraDelFiltro(stack);
			if (cara != null && !(level.getBlockEntity(pos.relative(cara)) instanceof LogisticaPipeBlockEntity)) {
				IItemHandler destino = level.getCapability(Capabilities.ItemHandler.BLOCK, pos.relative(cara), cara.getOpposite());
				if (destino != null) {
					ItemStack resto = ItemHandlerHelper.insertItemStacked(destino, stack, false);
					if (resto.getCount() < stack.getCount()) {
						setStack(resto);
						return;
					}
				}
			}
		}
		super.tickServer(level, pos, state);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		for (Direction dir : Direction.values()) {
			String clave = "filtro_" + dir.getName();
			filtros[dir.ordinal()] = tag.contains(clave) ? ItemStack.parseOptional(provider, tag.getCompound(clave)) : ItemStack.EMPTY;
		}
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		for (Direction dir : Direction.values()) {
			if (!filtros[dir.ordinal()].isEmpty())
				tag.put("filtro_" + dir.getName(), filtros[dir.ordinal()].save(provider));
		}
	}

	@Override
	public String getGafasHeader() {
		return "TUBERIA DE RUTA (logistica)";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		super.addGafasInfo(rows);
		rows.add(GafasRow.divider());
		for (Direction dir : Direction.values()) {
			ItemStack f = filtros[dir.ordinal()];
			if (!f.isEmpty())
				rows.add(GafasRow.kv("FILTRO " + GafasHelpers.dirNombre(dir), f.getHoverName().getString(), 0xFFCCF0FF));
		}
	}
}
