package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUITuberiaFluidoDiamanteMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Tubería de Fluido DIAMANTE — actúa como VÁLVULA CON FILTRO.
 *
 * Cada cara puede tener un fluido asignado como filtro. Una vez
 * asignado, esa cara solo permite pasar ese fluido.
 * Si la cara no tiene filtro, cualquier líquido pasa.
 *
 * Configuración desde una GUI; asignar un fluido vacío libera la cara.
 *
 * Tasa: 200 mB/tick.
 */
public class TuberiaFluidoDiamanteBlockEntity extends AbstractFluidPipeBlockEntity implements MenuProvider {

	/** Filtro por cara (índice = ordinal de Direction). FluidStack.EMPTY si no hay filtro. */
	private final FluidStack[] filtros = new FluidStack[6];

	public TuberiaFluidoDiamanteBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_DIAMANTE.get(), pos, state);
		// Every slot starts as EMPTY, which keeps getFiltro non-null.
		for (int i = 0; i < 6; i++) filtros[i] = FluidStack.EMPTY;
	}

	@Override public int getTransferRate()        { return 200; }

	// ── Filtro por cara ────────────────────────────────────────────

	/** FluidStack del filtro configurado en esa cara (puede estar vacío). Nunca null. */
	public FluidStack getFiltro(Direction dir) {
		return filtros[dir.ordinal()];
	}

	public void setFiltro(Direction dir, FluidStack fluido) {
		// Only the fluid type matters. Null or empty clears the face, and anything else is stored
		// with amount 1.
		filtros[dir.ordinal()] = (fluido == null || fluido.isEmpty()) ? FluidStack.EMPTY
			: new FluidStack(fluido.getFluid(), 1); // sólo guardamos el tipo
		setChanged();
		// The server pushes the new filter to clients so the GUI and goggles reflect it.
		if (level != null && !level.isClientSide)
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	@Override
	public boolean permiteFluidoPorCara(Direction dir, FluidStack fluido) {
		FluidStack filtro = filtros[dir.ordinal()];
		// An empty filter lets every fluid through that face.
		if (filtro.isEmpty()) return true;
		// Only the fluid type is compared, and the incoming amount is ignored.
		return filtro.getFluid().isSame(fluido.getFluid());
	}

	// ── NBT ────────────────────────────────────────────────────────

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		for (Direction dir : Direction.values()) {
			FluidStack f = filtros[dir.ordinal()];
			// Cleared faces are not written at all. Load resets absent keys to EMPTY, so a cleared
			// face never keeps an old filter.
			if (!f.isEmpty()) {
				tag.putString("filtro_" + dir.getName(),
					BuiltInRegistries.FLUID.getKey(f.getFluid()).toString());
			}
		}
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		for (Direction dir : Direction.values()) {
			String key = "filtro_" + dir.getName();
			if (tag.contains(key)) {
				// ResourceLocation.parse throws on a malformed id. An unknown or empty fluid
				// leaves the face unfiltered.
				Fluid fluid = BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString(key)));
				filtros[dir.ordinal()] = (fluid != null && fluid != Fluids.EMPTY)
					? new FluidStack(fluid, 1) : FluidStack.EMPTY;
			} else {
				filtros[dir.ordinal()] = FluidStack.EMPTY;
			}
		}
	}

	// ── MenuProvider (GUI de configuración) ────────────────────────

	@Override
	public Component getDisplayName() {
		return Component.literal("Tuberia Fluido Diamante");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
		// The buffer carries only the block position, which the menu uses to find this pipe.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeBlockPos(worldPosition);
		return new GUITuberiaFluidoDiamanteMenu(id, inv, buf);
	}

	// ── Gafas Tecnicas ────────────────────────────────────────────

	@Override
	public String getGafasHeader() { return "TUBERIA FLUIDO DIAMANTE (Valvula)"; }

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// Base pipe rows come first, then a divider, then one row per face.
		super.addGafasInfo(rows);
		rows.add(GafasRow.divider());

		// ── Filtro por cara ────────────────────────────────────
		for (Direction dir : Direction.values()) {
			FluidStack f = filtros[dir.ordinal()];
			rows.add(GafasRow.kv(
				"FILTRO " + GafasHelpers.dirNombre(dir),
				f.isEmpty() ? "Libre (todo pasa)" : GafasHelpers.nombreFluido(f.getFluid()),
				f.isEmpty() ? 0xFF3A5060 : 0xFFCCF0FF));
		}
	}
}
