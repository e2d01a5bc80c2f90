package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.CapsulaUuMateriaItem;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * Lógica del tick del Fabricador de Uu-Materia. Conversión sostenida: la energía en buffer se
 * cobra por tick y avanza un progreso que, al acumular un umbral fijo, genera 1 mB de Uu-Materia.
 * El gasto se ajusta a la energía disponible hasta 512 EU por tick; la chatarra en el slot 0
 * rellena un buffer de mejora que multiplica el trabajo de la energía que cubre.
 */
public final class FabricadorUuMateriaProcedure {

	private FabricadorUuMateriaProcedure() {
	}

	public static void tick(Level level, BlockPos pos, BlockState state, FabricadorUuMateriaBlockEntity be) {
		if (level.isClientSide())
			return;

		// Snapshot taken before any spending this tick.
		be.energiaTick = be.energia; // energía al inicio del tick

		// Runs before the space check, so filling a container can free tank room for production in
		// this same tick.
		boolean cambio = llenarRecipiente(be);
		FluidTank tanque = be.getTanque();
		double ritmo = 0, gasto = 0, usoBuff = 0;
		boolean produjo = false;
		int motivo;

		// Order matters: a full tank (2) wins over no energy (1); 0 means it worked.
		if (tanque.getSpace() < 1) {
			motivo = 2; // tanque lleno
		} else if (be.energia < 1) {
			motivo = 1; // sin energía
		} else {
			ItemStack feed = be.getItem(0);
			// Chip is only accepted at or below 95000, so adding 5000 never takes the buffer above
			// 100000.
			if (be.buff <= 95000.0
					&& !feed.isEmpty() && FabricadorUuMateriaBlockEntity.esChatarra(feed)) {
				feed.shrink(1);
				be.buff += 5000.0; // nunca pasa de 100000
				cambio = true;
			}
			double techo = 512.0;
			double eu = Math.min(be.energia, techo); // gasto base ajustado al techo por tick
			double conBuff = Math.min(be.buff, eu);
			// Buffered EU counts about 5.88 times. With eu 512 and buff 100 the work is 100 × 5.88
			// + 412 ≈ 1000.
			double trabajo = conBuff * 5.882352941176471 + (eu - conBuff);
			be.energia -= eu;
			be.buff -= conBuff;
			be.progreso += trabajo;
			gasto = eu;
			usoBuff = conBuff;
			// Work per tick × 1200 ticks per minute / 1E06 per mB. At 512 EU without buffer that
			// is about 0.61 mB/min.
			ritmo = trabajo * (20.0 * 60.0) / 1E06; // mB/min

			// If the tank fills, the leftover progress stays saved for later ticks.
			while (be.progreso >= 1E06 && tanque.getSpace() >= 1) {
				tanque.fill(new FluidStack(IndtustrialbuildModFluids.UU_MATER.get(), 1), IFluidHandler.FluidAction.EXECUTE);
				be.progreso -= 1E06;
				produjo = true;
			}
			motivo = 0;
		}

		if (produjo)
			LogrosHelper.otorgarCerca(level, pos, "procesamiento/fabricador");
		boolean estadoCambio = motivo != be.motivoParada;
		be.ritmoMbMin = ritmo;
		be.gastoEu = gasto;
		be.usoBuff = usoBuff;
		be.motivoParada = motivo;

		// The sync every 4 ticks refreshes the client readings even when nothing else changed.
		if (cambio || produjo || estadoCambio || (level.getGameTime() % 4 == 0)) {
			be.setChanged();
			level.sendBlockUpdated(pos, state, state, 3);
		}
	}

	/**
	 * Llena el recipiente del slot 1: cubeta vacía → cubeta de Uu-Materia (1000 mB), o celda
	 * vacía → cápsula (25 mB). La salida va al slot 2.
	 */
	private static boolean llenarRecipiente(FabricadorUuMateriaBlockEntity be) {
		ItemStack in = be.getItem(1);
		if (in.isEmpty())
			return false;
		ItemStack out = be.getItem(2);
		FluidTank tanque = be.getTanque();

		if (in.is(Items.BUCKET)) {
			// Only fills into an empty output, because one filled bucket takes the whole slot.
			if (out.isEmpty() && tanque.getFluidAmount() >= 1000) {
				tanque.drain(1000, IFluidHandler.FluidAction.EXECUTE);
				in.shrink(1);
				be.setItem(2, new ItemStack(IndtustrialbuildModItems.UU_MATER_BUCKET.get()));
				return true;
			}
		} else if (in.is(IndtustrialbuildModItems.CELDA_VACIA.get())) {
			CapsulaUuMateriaItem capsula = IndtustrialbuildCustomItems.CAPSULA_UU_MATERIA.get();
			boolean cabe = out.isEmpty() || (out.is(capsula) && out.getCount() < out.getMaxStackSize());
			if (cabe && tanque.getFluidAmount() >= 25) {
				tanque.drain(25, IFluidHandler.FluidAction.EXECUTE);
				in.shrink(1);
				if (out.isEmpty()) {
					be.setItem(2, new ItemStack(capsula));
				} else {
					// Grows the stack already in the slot directly, without setItem.
					out.grow(1);
				}
				return true;
			}
		}
		return false;
	}
}
