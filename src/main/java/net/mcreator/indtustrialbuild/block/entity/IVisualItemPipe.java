package net.mcreator.indtustrialbuild.block.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

/**
 * Implementada por tubos que transportan items visualmente, para leer su estado
 * en tránsito sin hacer cast a tipos concretos.
 */
public interface IVisualItemPipe {

	/**
	 * Item que está actualmente en tránsito visual.
	 * Devuelve ItemStack.EMPTY cuando no hay nada en el ducto.
	 */
	ItemStack getPipeStack();

	/**
	 * Cara por donde entró el item al ducto — punto de origen de la animación.
	 */
	Direction getPipeFromDir();

	/**
	 * Cara por donde sale el item del ducto — punto de destino de la animación.
	 */
	Direction getPipeToDir();

	/**
	 * Tick en que se inició la animación del tránsito actual.
	 */
	long getPipeTransitStart();

	/**
	 * Duración en ticks de la animación del tránsito.
	 */
	default long getPipeTransitTicks() { return 10L; }

	/**
	 * Devuelve true si la cara indicada está conectada.
	 */
	boolean isPipeConnected(Direction face);
}
