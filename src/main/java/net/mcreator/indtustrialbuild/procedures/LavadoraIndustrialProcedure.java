package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Tick server-side de la Lavadora Industrial.
 *
 *  Energía: IE_POR_TICK por tick, multiplicado por el factor de tier relativo de la red.
 *
 *  Proceso: 1 uranio triturado + 1000 mB de agua → 1 uranio limpio + 1 pepa de plomo
 *    con 65% de probabilidad de adicional de polvo_fluor. Sin agua ni salidas libres no arranca.
 *
 *  Huecos:
 *    ranura 0 — uranio triturado a procesar
 *    ranura 1 — batería RE (descarga en el bloque)
 *    ranura 2 — balde/celda de agua (se vacía en el tanque interno)
 *    ranura 3 — salida A (uranio limpio)
 *    ranura 4 — salida B (pepa de plomo)
 *    ranura 5 — salida C (polvo fluor, solo con el 65%)
 */
public class LavadoraIndustrialProcedure {
	/**
	 * One operation removes exactly this much water, and only when it finishes; until then the
	 * amount is only checked each tick.
	 */
	private static final int AGUA_POR_OP = 1000;
	private static final int AGUA_POR_CELDA = 1000;
	private static final double IE_POR_TICK = 4.0; // se multiplica por el factor de tier

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide())
			return;
		if (!(world instanceof Level level))
			return;
		BlockPos pos = BlockPos.containing(x, y, z);
		if (!(level.getBlockEntity(pos) instanceof LavadoraIndustrialBlockEntity be)) {
			return;
		}
		IItemHandler itemHandler = be.getItemHandler();
		if (itemHandler == null)
			return;
		// 1) Carga energía desde la batería RE, hasta la capacidad de la máquina.
		ItemStack bateria = itemHandler.getStackInSlot(1);
		if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
			double carga = BateriaREItem.getCarga(bateria);
			if (carga > 0 && be.energia < be.energiaMax) {
				// Moves at most 100 per tick, and never more than the battery holds or the machine
				// has room for. With 30 free and 500 in the battery, 30 moves.
				double transferir = Math.min(100D, Math.min(carga, be.energiaMax - be.energia));
				BateriaREItem.setCarga(bateria, carga - transferir);
				if (itemHandler instanceof IItemHandlerModifiable mod)
					mod.setStackInSlot(1, bateria);
				be.energia += transferir;
				sendUpdate(level, pos);
			}
		}
		// 1b) Auto-llenado del tanque interno desde baldes/celdas en la ranura 2
		//     (máx 10000 mB). Vacía el slot e inserta
		//     el contenedor vacío.
		ItemStack aguaSlot = itemHandler.getStackInSlot(2);
		// Fills only when the whole slot (1000 mB per container) fits under the 10000 mB cap. At
		// 9500 mB the container stays in the slot.
		if (!aguaSlot.isEmpty() && (be.tanqueAgua.getFluidAmount() + AGUA_POR_CELDA * aguaSlot.getCount()) <= 10000) {
			if (aguaSlot.getItem() == Items.WATER_BUCKET && itemHandler instanceof IItemHandlerModifiable modA) {
				be.tanqueAgua.fill(new FluidStack(Fluids.WATER, AGUA_POR_CELDA), IFluidHandler.FluidAction.EXECUTE);
				// The full container is swapped for its empty counterpart in the same slot.
				modA.setStackInSlot(2, new ItemStack(Items.BUCKET));
				sendUpdate(level, pos);
			} else if (aguaSlot.getItem() == IndtustrialbuildModItems.CELDA_AGUA.get() && itemHandler instanceof IItemHandlerModifiable modA) {
				be.tanqueAgua.fill(new FluidStack(Fluids.WATER, AGUA_POR_CELDA * aguaSlot.getCount()), IFluidHandler.FluidAction.EXECUTE);
				modA.setStackInSlot(2, new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get(), aguaSlot.getCount()));
				sendUpdate(level, pos);
			}
		}
		// 2) Receta: uranio triturado, energía real y agua suficiente. Mientras espera, NO resetea
		// el progreso.
		ItemStack uranio = itemHandler.getStackInSlot(0);
		// With no valid input, progress goes back to zero. The waits below keep it instead.
		if (uranio.isEmpty() || uranio.getItem() != IndtustrialbuildModItems.URANIO_TRITURADO.get()) {
			reset(be, level, pos);
			return;
		}
		double factorTier = EnergiaRedProcedure.factorTierRelativo(level, pos, be.voltajeRecibido);
		// Cleared after reading, so each value counts for this tick only.
		be.voltajeRecibido = 0;
		double iePorTick = IE_POR_TICK * factorTier;
		if (be.energia < iePorTick)
			return; // sin energía real no avanza (el progreso se mantiene)
		if (be.tanqueAgua.getFluidAmount() < AGUA_POR_OP)
			return; // falta agua (progreso se mantiene)
		// 3) Hueco de salida libre
		ItemStack out1 = itemHandler.getStackInSlot(3);
		ItemStack out2 = itemHandler.getStackInSlot(4);
		// A full output A or B stalls the machine. The fluor slot does not.
		boolean out1ok = out1.isEmpty() || (out1.is(IndtustrialbuildModItems.URANIO_LIMPIO.get()) && out1.getCount() < 64);
		boolean out2ok = out2.isEmpty() || (out2.is(IndtustrialbuildModItems.PEPA_DE_PLOMO.get()) && out2.getCount() < 64);
		if (!out1ok || !out2ok)
			return; // salidas llenas (progreso se mantiene)
		// 4) Procesa un tick (energía escalada por el factor de tier)
		be.energia -= iePorTick;
		// Progress and energy cost both scale with the same factor, so the total cost stays 4 ×
		// progresoMax. A factor of 2 finishes in half the ticks at 8 per tick.
		be.progreso += factorTier;
		sendUpdate(level, pos);
		if (be.progreso >= be.progresoMax && itemHandler instanceof IItemHandlerModifiable mod) {
			mod.extractItem(0, 1, false);
			be.tanqueAgua.drain(AGUA_POR_OP, IFluidHandler.FluidAction.EXECUTE);
			giveItem(mod, 3, new ItemStack(IndtustrialbuildModItems.URANIO_LIMPIO.get()));
			giveItem(mod, 4, new ItemStack(IndtustrialbuildModItems.PEPA_DE_PLOMO.get()));
			// Adicional 65% de polvo_fluor (en su propia salida).
			ItemStack out3 = itemHandler.getStackInSlot(5);
			// If slot 5 is full, the fluor roll is skipped and the operation still completes.
			boolean out3ok = out3.isEmpty() || (out3.is(IndtustrialbuildModItems.POLVO_FLUOR.get()) && out3.getCount() < 64);
			if (out3ok && level.random.nextFloat() < 0.65F) {
				giveItem(mod, 5, new ItemStack(IndtustrialbuildModItems.POLVO_FLUOR.get()));
			}
			reset(be, level, pos);
		}
	}

	/**
	 * Callers check for room first. This adds to the existing stack with no cap.
	 */
	private static void giveItem(IItemHandlerModifiable mod, int slot, ItemStack stack) {
		ItemStack current = mod.getStackInSlot(slot);
		if (current.isEmpty()) {
			mod.setStackInSlot(slot, stack);
		} else {
			current.grow(stack.getCount());
			mod.setStackInSlot(slot, current);
		}
	}

	// progreso=0 solo si realmente había algo (evita actualizaciones de red/disco inútiles).
	private static void reset(LavadoraIndustrialBlockEntity be, Level level, BlockPos pos) {
		if (be.progreso != 0D) {
			be.progreso = 0D;
			sendUpdate(level, pos);
		}
	}

	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, Block.UPDATE_ALL);
		level.getBlockEntity(pos).setChanged();
	}
}
