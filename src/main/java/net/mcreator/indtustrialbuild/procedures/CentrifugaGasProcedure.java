package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Centrífuga de Gas.
 *
 * Funcionamiento:
 * 1. RPM 55000-65000: sin UF6 → el calor baja gradualmente.
 * 2. RPM 55000-65000: con UF6 → el calor sube gradualmente; mientras sube,
 *    el separado sigue avanzando. Cuando llega a 1000 calor:
 *    - se consume una celda de UF6
 *    - el separado se reinicia (0%)
 * 3. RPM fuera de rango: el separado se reinicia y el calor baja gradualmente.
 */
public class CentrifugaGasProcedure {

	/**
	 * Heat a coolant cell absorbs per tick, and the total heat it absorbs before it is spent. A
	 * 10K cell at 3 per tick lasts at least 3334 ticks of full absorption.
	 */
	private static final int HC_10K  = 3;
	private static final int CAP_10K = 10000;
	private static final int HC_50K  = 5;
	private static final int CAP_50K = 50000;
	private static final int HC_100K = 8;
	private static final int CAP_100K = 100000;

	public static void tick(Level world, BlockPos pos, BlockState state, CentrifugaGasBlockEntity be) {
		if (world.isClientSide()) return;

		// The range is inclusive at both ends.
		boolean rpmOk  = be.rpm >= 55000 && be.rpm <= 65000;
		boolean tieneUF6 = !be.getItem(0).isEmpty()
				&& be.getItem(0).is(IndtustrialbuildModItems.CELDA_UF_6.get());

		if (rpmOk && tieneUF6) {
			// With no coolant cell, heat climbs 2 per tick and hits 1000 after 500 ticks, before
			// progreso can reach 900. A 10K cell removes up to 3 per tick in enfriarConCelda, so
			// heat drops back to 0 every tick.
			int calorAntes = be.calor;
			be.calor = Math.min(be.calor + 2, 1000);
			// Heat is capped at 1000, so while it stays there uncooled, this branch runs again on
			// each following tick and keeps progreso at 0; UF6 is taken only when 1000 is reached.
			if (be.calor >= 1000) {
				// UF6 consumido: el calor alcanzó el máximo "con gas"
				if (calorAntes < 1000) be.getItem(0).shrink(1);
				be.progreso = 0;
			} else {
				be.progreso++;
				// One batch takes 900 ticks of uninterrupted progress.
				if (be.progreso >= 900) {
					be.progreso = 0;

					// Orden de salida: slot 2 primero, después slot 3
					// Regla: slot3 recibe 1 ítem por cada 32 que salen por slot2
					Item u238 = IndtustrialbuildModItems.POLVO_URANIO_238.get();
					Item u235 = IndtustrialbuildModItems.POLVO_URANIO_235.get();

					// If slot 2 is full, progress has already been reset, so the 900 ticks are
					// lost and no UF6 is taken.
					boolean puedeDarU238 = puedeAgregarItem(be, 2, u238);
					if (puedeDarU238) {
						agregarItem(be, 2, u238);
						// The counter resets even when slot 3 is full, so that batch's U235 is
						// skipped.
						be.contadorLotes++;
						if (be.contadorLotes >= 32) {
							if (puedeAgregarItem(be, 3, u235)) agregarItem(be, 3, u235);
							be.contadorLotes = 0;
						}
						// Each U238 output uses one UF6 cell.
						be.getItem(0).shrink(1);
					}
				}
			}
		} else {
			// RPM fuera de rango o sin UF6: el progreso se reinicia, el calor baja hasta 0
			if (be.progreso > 0) be.progreso = 0;
			// Passive cooling is 1 per tick here; a coolant cell adds more below.
			if (be.calor > 0) be.calor = Math.max(0, be.calor - 1);
		}

		// Enfriamiento con celda refrigerante — siempre corre independientemente de RPM
		enfriarConCelda(world, pos, be);

		be.setChanged();
		BlockState bs = world.getBlockState(pos);
		world.sendBlockUpdated(pos, bs, bs, 2);
	}

	private static void enfriarConCelda(Level world, BlockPos pos, CentrifugaGasBlockEntity be) {
		// Cell wear is counted in heat absorbed, not ticks, so a cell does not wear while heat is
		// 0.
		if (be.calor <= 0) return;

		ItemStack celda = be.getItem(1);
		if (celda.isEmpty()) return;

		int hcPorTick;
		int capacidad;
		if (celda.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K.get())) {
			hcPorTick = HC_100K; capacidad = CAP_100K;
		} else if (celda.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K.get())) {
			hcPorTick = HC_50K; capacidad = CAP_50K;
		} else if (celda.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get())) {
			hcPorTick = HC_10K; capacidad = CAP_10K;
		} else {
			return;
		}

		// Never absorb more than the heat present, so heat stays at or above 0.
		int absorbido = Math.min(hcPorTick, be.calor);
		be.calor -= absorbido;
		be.celdaTimer += absorbido;

		// The hot cell goes to slot 4 only if there is room. Otherwise it is not produced, but the
		// coolant cell is still used up.
		if (be.celdaTimer >= capacidad) {
			be.celdaTimer = 0;
			celda.shrink(1);

			// 1 celda caliente por cada celda agotada
			ItemStack salida = be.getItem(4);
			Item caliente = IndtustrialbuildModItems.CELDA_CALIENTE.get();
			if (salida.isEmpty()) {
				be.setItem(4, new ItemStack(caliente, 1));
			} else if (salida.is(caliente) && salida.getCount() < salida.getMaxStackSize()) {
				salida.grow(1);
			}

			// Celda vacía residual según tipo
			Item vacia;
			// The empty cell is chosen by capacity. Anything other than 100K or 50K yields
			// CELDA_VACIA.
			if (capacidad == CAP_100K) vacia = IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K_VACIO.get();
			else if (capacidad == CAP_50K) vacia = IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K_VACIO.get();
			else vacia = IndtustrialbuildModItems.CELDA_VACIA.get();
			// Dropped in the world above the block centre, not put into a slot.
			ItemEntity drop = new ItemEntity(
					world, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
					new ItemStack(vacia, 1));
			drop.setDefaultPickUpDelay();
			world.addFreshEntity(drop);
		}
	}

	/**
	 * Matches by item only, not components.
	 */
	private static boolean puedeAgregarItem(CentrifugaGasBlockEntity be, int slot, Item item) {
		ItemStack stack = be.getItem(slot);
		return stack.isEmpty() || stack.is(item) && stack.getCount() < stack.getMaxStackSize();
	}

	/**
	 * The caller must first check with puedeAgregarItem. A non-empty stack is grown without
	 * checking its item.
	 */
	private static void agregarItem(CentrifugaGasBlockEntity be, int slot, Item item) {
		ItemStack stack = be.getItem(slot);
		if (stack.isEmpty()) {
			be.setItem(slot, new ItemStack(item, 1));
		} else {
			stack.grow(1);
		}
	}
}
