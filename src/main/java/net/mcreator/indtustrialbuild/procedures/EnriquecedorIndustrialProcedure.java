/*
 * Runs one server-side tick of the industrial enricher. First it tops up the energy buffer from a
 * BATERIA_RE in slot 0. It then checks for 1000 mB of distilled water, 1000 mB of free refrigerant
 * room, a POLVO_LAPIZ_LAZULI item in slot 1, and enough energy for this tick. When all are
 * present, energy and progress advance by amounts scaled by factorTierRelativo. At 60 progress it
 * uses the water and one item and adds 1000 mB of refrigerant; any missing input resets progress
 * instead.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class EnriquecedorIndustrialProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) return;
		if (world instanceof Level level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity be = level.getBlockEntity(pos);
			if (!(be instanceof EnriquecedorIndustrialBlockEntity mbe)) return;
			IItemHandler itemHandler = mbe.getItemHandler();
			if (!(itemHandler instanceof IItemHandlerModifiable modifiableHandler)) return;

			// --- BATERÍA → BUFFER INTERNO ---
			ItemStack bateria = itemHandler.getStackInSlot(0);
			if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double carga = BateriaREItem.getCarga(bateria);
				if (carga > 0 && mbe.energia < 120) {
					// The buffer holds up to 120, but at most 100 moves per call. For example,
					// energia 10 and charge 500 give min(100, 500, 110) = 100.
					double transferir = Math.min(100, Math.min(carga, 120 - mbe.energia));
					BateriaREItem.setCarga(bateria, carga - transferir);
					modifiableHandler.setStackInSlot(0, bateria);
					mbe.energia += transferir;
				}
			}

			// --- BUFFER INTERNO → CONSUMIR ---
			double factorTier = EnergiaRedProcedure.factorTierRelativo(level, pos, mbe.voltajeRecibido);
			// Cleared once read, so a received voltage counts for this call only.
			mbe.voltajeRecibido = 0;

			// Energía a consumir por tick = 0.5 * factorTier
			double iePorTick = 0.5 * factorTier;

			ItemStack slot1 = itemHandler.getStackInSlot(1);

			boolean tieneDestilada = mbe.getTanqueDestilada().getFluidAmount() >= 1000;
			boolean hayEspacio =
				mbe.getTanqueRefrigerante().getCapacity() - mbe.getTanqueRefrigerante().getFluidAmount() >= 1000;
			boolean tieneLapis =
				!slot1.isEmpty() && slot1.getItem() == IndtustrialbuildModItems.POLVO_LAPIZ_LAZULI.get();
			boolean tieneEnergia = mbe.energia >= iePorTick;

			// Any missing input zeroes progress instead of pausing it, so removing the item
			// mid-batch loses the work done.
			if (!tieneDestilada || !hayEspacio || !tieneLapis || !tieneEnergia) {
				resetear(mbe, level, pos);
				return;
			}

			// Consumir energía proporcional por tick
			mbe.energia -= iePorTick;
			mbe.progreso += factorTier;
			mbe.activo = true;
			mbe.setChanged();
			sendUpdate(level, pos);

			// --- COMPLETADO ---
			if (mbe.progreso >= 60) {
				mbe.getTanqueDestilada().drain(1000, IFluidHandler.FluidAction.EXECUTE);
				// Removes exactly one item from slot 1; the check above ensures the slot held one.
				modifiableHandler.extractItem(1, 1, false);
				mbe.getTanqueRefrigerante().fill(
					new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE.get(), 1000),
					IFluidHandler.FluidAction.EXECUTE);
				resetear(mbe, level, pos);
			}
		}
	}

	private static void resetear(EnriquecedorIndustrialBlockEntity mbe, Level level, BlockPos pos) {
		mbe.progreso = 0;
		mbe.activo = false;
		mbe.setChanged();
		sendUpdate(level, pos);
	}

	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
