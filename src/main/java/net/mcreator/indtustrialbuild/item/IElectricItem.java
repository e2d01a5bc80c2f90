package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.ItemStack;

/**
 * Contrato para items con batería eléctrica (EU) que pueden cargarse
 * desde una fuente eléctrica.
 */
public interface IElectricItem {

	/** Capacidad máxima en EU del item. */
	double getCapacidadMax();

	/** EU que recibe por tick al cargarse desde una fuente. */
	double getEuPorTick();

	/** Energía actual del item en EU. */
	double getCargaItem(ItemStack stack);

	/** Setear la energía actual del item (clampeada por el implementador). */
	void setCargaItem(ItemStack stack, double c);

	/** Mete hasta {@code eu} EU en el item sin pasar la capacidad; devuelve lo transferido. */
	default double cargar(ItemStack stack, double eu) {
		// E.g. 19980 stored, capacity 20000, 64 offered: 20 EU are transferred. Nothing is written
		// unless the transfer is positive.
		double actual = getCargaItem(stack);
		double espacio = getCapacidadMax() - actual;
		double transfer = Math.min(eu, espacio);
		if (transfer > 0) setCargaItem(stack, actual + transfer);
		return transfer;
	}

	/** True si el item ya está al máximo y no acepta más carga. */
	default boolean estaLlena(ItemStack stack) {
		return getCargaItem(stack) >= getCapacidadMax();
	}
}
