package net.mcreator.indtustrialbuild.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.indtustrialbuild.block.LavadoraMineralesBlock;
import net.mcreator.indtustrialbuild.block.entity.LavadoraMineralesBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Recetas de la Lavadora de Minerales.
 * Añadir una receta = una entrada en {@link #recetas()}.
 *
 * Cada operación: 16 EU/tick (escalado por el factor de tier) durante 200 ticks
 * + 125 mB de agua. El agua la gasta el bloque; el balde del slot 1
 * se vacía solo. El bonus sale con probabilidad probBonus.
 *
 * Arena/tierra impregnadas dan petróleo crudo, que se entrega a los
 * tanques adyacentes.
 */
public class LavadoraMineralesProcedure {
	public static final double EU_POR_TICK = 16.0;
	public static final int TICKS = 200;
	public static final int AGUA_POR_LAVADO = 125; // mB

	/**
	 * @param principal sale siempre.
	 * @param secundaria null si la receta solo tiene principal + bonus.
	 * @param bonus sale con probabilidad probBonus.
	 */
	public record Receta(Supplier<? extends Item> principal, Supplier<? extends Item> secundaria, Supplier<? extends Item> bonus, double probBonus) {
	}

	/**
	 * Every recipe needs a non-null bonus, because tick calls bonus().get() with no null check.
	 * Keyed by item, so there is one recipe per input.
	 */
	private static Map<Item, Receta> recetas;

	/**
	 * Built on the first call rather than at class load, because each .get() needs the items
	 * registered by then. Later calls reuse the same map.
	 */
	public static Map<Item, Receta> recetas() {
		if (recetas == null) {
			Map<Item, Receta> m = new HashMap<>();
			Supplier<Item> polvoPiedra = () -> IndtustrialbuildCustomItems.POLVO_PIEDRA.get();
			m.put(IndtustrialbuildModItems.HIERRO_TRITURADO.get(), new Receta(IndtustrialbuildCustomItems.HIERRO_PURIFICADO, polvoPiedra, IndtustrialbuildModItems.POLVO_ORO, 0.15));
			m.put(IndtustrialbuildModItems.COBRE_TRITURADO.get(), new Receta(IndtustrialbuildCustomItems.COBRE_PURIFICADO, polvoPiedra, IndtustrialbuildModItems.POLVO_ORO, 0.15));
			m.put(IndtustrialbuildModItems.ESTANO_TRITURADO.get(), new Receta(IndtustrialbuildCustomItems.ESTANO_PURIFICADO, polvoPiedra, IndtustrialbuildModItems.POLVOHIERRO, 0.15));
			m.put(IndtustrialbuildModItems.PLOMO_TRITURADO.get(), new Receta(IndtustrialbuildCustomItems.PLOMO_PURIFICADO, polvoPiedra, IndtustrialbuildModItems.POLVO_PLATA, 0.15));
			m.put(IndtustrialbuildModItems.ORO_TRITURADO.get(), new Receta(IndtustrialbuildCustomItems.ORO_PURIFICADO, polvoPiedra, IndtustrialbuildModItems.POLVO_COBRE, 0.15));
			m.put(IndtustrialbuildCustomItems.PLATA_TRITURADA.get(), new Receta(IndtustrialbuildCustomItems.PLATA_PURIFICADA, polvoPiedra, IndtustrialbuildModItems.POLVO_PLOMO, 0.15));
			m.put(IndtustrialbuildCustomItems.ARENA_IMPREGNADA.get(), new Receta(() -> Items.SAND, null, IndtustrialbuildModItems.ASFALTO, 0.25));
			m.put(IndtustrialbuildCustomItems.TIERRA_IMPREGNADA.get(), new Receta(() -> Items.DIRT, null, IndtustrialbuildModItems.ASFALTO, 0.15));
			m.put(IndtustrialbuildCustomItems.POLVO_BAUXITA.get(), new Receta(IndtustrialbuildCustomItems.ALUMINA, IndtustrialbuildCustomItems.BARRO_ROJO, IndtustrialbuildCustomItems.POLVO_GALIO, 0.05));
			recetas = m;
		}
		return recetas;
	}

	public static boolean esLavable(ItemStack s) {
		return !s.isEmpty() && recetas().containsKey(s.getItem());
	}

	public static void tick(Level level, BlockPos pos, BlockState state, LavadoraMineralesBlockEntity be) {
		if (level.isClientSide())
			return;
		boolean cambio = llenarConBalde(be);
		// Condiciones de arranque: la entrada tiene receta, hay agua con qué lavarla,
		// y sitio seguro para todas las salidas (incluida la del bonus).
		ItemStack entrada = be.getItem(0);
		Receta r = entrada.isEmpty() ? null : recetas().get(entrada.getItem());
		// The bonus slot must have room even though the bonus may not drop, so a full slot 5 stops
		// the machine.
		boolean puede = r != null
				&& be.getTanque().getFluidAmount() >= AGUA_POR_LAVADO
				&& entra(be, 3, r.principal().get())
				&& (r.secundaria() == null || entra(be, 4, r.secundaria().get()))
				&& entra(be, 5, r.bonus().get());
		double factor = EnergiaRedProcedure.factorTierRelativo(level, pos, be.voltajeRecibido);
		double eu = EU_POR_TICK * factor;
		boolean trabajando = false;
		// With valid inputs but too little energy, neither branch runs and progress is kept.
		if (puede && be.energia >= eu) {
			be.energia -= eu;
			// Advances by one whatever the factor, so an operation always takes 200 ticks. The
			// factor only raises the cost: factor 2 means 32 EU/tick and 6400 EU per operation.
			be.progreso++;
			trabajando = true;
			if (be.progreso >= TICKS) {
				be.progreso = 0;
				// Read before the shrink, because shrinking the last item leaves an empty stack
				// whose item is air.
				Item lavado = entrada.getItem();
				entrada.shrink(1);
				be.getTanque().drain(AGUA_POR_LAVADO, IFluidHandler.FluidAction.EXECUTE);
				sumar(be, 3, r.principal().get());
				if (r.secundaria() != null) {
					sumar(be, 4, r.secundaria().get());
				}
				// Arena/tierra impregnadas: el lavado extrae su petróleo crudo
				// hacia los tanques adyacentes.
				int crudo = petroleoPorLavado(lavado);
				if (crudo > 0) {
					sacarPetroleo(level, pos, crudo);
				}
				// The room in slot 5 was already checked in puede, so this add cannot overflow.
				if (level.random.nextDouble() < r.probBonus()) {
					sumar(be, 5, r.bonus().get());
				}
			}
			cambio = true;
		} else if (!puede && be.progreso > 0) {
			be.progreso = 0;
			cambio = true;
		}
		// Set only when the lit value differs, to avoid a block change every tick.
		if (state.getValue(LavadoraMineralesBlock.LIT) != trabajando) {
			level.setBlock(pos, state.setValue(LavadoraMineralesBlock.LIT, trabajando), Block.UPDATE_ALL);
		}
		if (cambio) {
			be.setChanged();
			level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
		}
	}

	/**
	 * Vacía el balde de agua del slot 1 al tanque si caben 1000 mB y el
	 * balde vacío entra en el slot 2.
	 */
	private static boolean llenarConBalde(LavadoraMineralesBlockEntity be) {
		ItemStack balde = be.getItem(1);
		if (!balde.is(Items.WATER_BUCKET)) {
			return false;
		}
		// A bucket holds a fixed 1000 mB, so a partial fill is never done.
		if (be.getTanque().getSpace() < 1000) {
			return false;
		}
		ItemStack vacio = be.getItem(2);
		// The empty bucket goes to slot 2. If that slot holds another item or a full stack, the
		// water bucket stays in slot 1.
		if (!vacio.isEmpty() && (!vacio.is(Items.BUCKET) || vacio.getCount() >= vacio.getMaxStackSize())) {
			return false;
		}
		be.getTanque().fill(new FluidStack(Fluids.WATER, 1000), IFluidHandler.FluidAction.EXECUTE);
		balde.shrink(1);
		if (vacio.isEmpty()) {
			be.setItem(2, new ItemStack(Items.BUCKET));
		} else {
			vacio.grow(1);
		}
		return true;
	}

	/**
	 * mB de petróleo crudo que suelta cada lavado. 0 si el item no lleva
	 * petróleo. La arena deja más petróleo.
	 */
	public static int petroleoPorLavado(Item i) {
		if (i == IndtustrialbuildCustomItems.ARENA_IMPREGNADA.get()) {
			return 125;
		}
		if (i == IndtustrialbuildCustomItems.TIERRA_IMPREGNADA.get()) {
			return 75;
		}
		return 0;
	}

	private static void sacarPetroleo(Level level, BlockPos pos, int mb) {
		FluidStack crudo = new FluidStack(IndtustrialbuildModFluids.PETROLEO_CRUDO.get(), mb);
		// Neighbours are tried in Direction.values() order: down, up, north, south, west, east.
		// Each one gets only what the earlier ones left.
		for (Direction d : Direction.values()) {
			IFluidHandler h = level.getCapability(Capabilities.FluidHandler.BLOCK, pos.relative(d), d.getOpposite());
			if (h != null) {
				int n = h.fill(crudo, IFluidHandler.FluidAction.EXECUTE);
				crudo.shrink(n);
				if (crudo.isEmpty()) {
					return;
				}
			}
		}
	}

	private static boolean entra(LavadoraMineralesBlockEntity be, int slot, Item item) {
		ItemStack s = be.getItem(slot);
		// Uses the item's own max stack size rather than a fixed 64.
		return s.isEmpty() || (s.is(item) && s.getCount() < s.getMaxStackSize());
	}

	private static void sumar(LavadoraMineralesBlockEntity be, int slot, Item item) {
		ItemStack s = be.getItem(slot);
		if (s.isEmpty()) {
			be.setItem(slot, new ItemStack(item));
		} else {
			s.grow(1);
		}
	}
}
