/*
 * Runs one server-side tick of the industrial distiller. First it tops up the block entity's
 * energy buffer from a BATERIA_RE in slot 0. It then checks that the water tank holds 1000 mB, the
 * distilled tank has 750 mB free, and the buffer covers this tick's cost. When all three hold, it
 * spends energy and adds progress, both scaled by the factor from factorTierRelativo. At 80
 * progress it turns 1000 mB of water into 750 mB of distilled water. Any missing input zeroes
 * progress instead, and every change is marked dirty and sent to clients as a block update.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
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

public class DestiladorIndustrialProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) return;
		if (world instanceof Level level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity be = level.getBlockEntity(pos);
			if (!(be instanceof DestiladorIndustrialBlockEntity mbe)) return;
			IItemHandler itemHandler = mbe.getItemHandler();
			if (!(itemHandler instanceof IItemHandlerModifiable modifiableHandler)) return;

			// --- BATERÍA → BUFFER INTERNO ---
			ItemStack bateria = itemHandler.getStackInSlot(0);
			if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double carga = BateriaREItem.getCarga(bateria);
				if (carga > 0 && mbe.energia < 100) {
					// Moves the smallest of 100, the battery's charge and the buffer's room below
					// 100. For example, energia 30 and charge 500 give 70, leaving the battery at
					// 430.
					double transferir = Math.min(100, Math.min(carga, 100 - mbe.energia));
					BateriaREItem.setCarga(bateria, carga - transferir);
					// The stack changed by setCarga is written back to slot 0 so the handler
					// records the new charge.
					modifiableHandler.setStackInSlot(0, bateria);
					mbe.energia += transferir;
				}
			}

			// --- BUFFER INTERNO → CONSUMIR ---
			double factorTier = EnergiaRedProcedure.factorTierRelativo(level, pos, mbe.voltajeRecibido);
			// Cleared once read, so a received voltage counts for this call only.
			mbe.voltajeRecibido = 0;

			// Energía a consumir por tick = 0.25 * factorTier
			double iePorTick = 0.25 * factorTier;

			boolean tieneAgua = mbe.getTanqueAgua().getFluidAmount() >= 1000;
			boolean hayEspacio =
				mbe.getTanqueDestilada().getCapacity() - mbe.getTanqueDestilada().getFluidAmount() >= 750;
			boolean tieneEnergia = mbe.energia >= iePorTick;

			// A missing input resets progress to zero rather than pausing it, so an interrupted
			// batch starts over.
			if (!tieneAgua || !hayEspacio || !tieneEnergia) {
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
			if (mbe.progreso >= 80) {
				mbe.getTanqueAgua().drain(1000, IFluidHandler.FluidAction.EXECUTE);
				mbe.getTanqueDestilada().fill(
					new FluidStack(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), 750),
					IFluidHandler.FluidAction.EXECUTE);
				resetear(mbe, level, pos);
			}
		}
	}

	private static void resetear(DestiladorIndustrialBlockEntity mbe, Level level, BlockPos pos) {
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
