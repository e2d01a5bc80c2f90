package net.mcreator.indtustrialbuild.util;

import net.minecraft.world.item.ItemStack;

/**
 * Detecta cuándo <b>llega</b> un item distinto al observado en la llamada anterior. Guarda
 * estado propio, así que cada punto de observación necesita su propia instancia. Ignora los
 * cambios de cantidad; un stack vacío nunca cuenta como llegada.
 */
public final class LlegadaItem {

	private ItemStack previo = ItemStack.EMPTY;

	/** Devuelve {@code true} si {@code actual} no está vacío y difiere (item o componentes) del anterior. */
	public boolean esNueva(ItemStack actual) {
		// Count is ignored: 3 stone followed by 5 stone is not new, but stone followed by
		// cobblestone is. An empty stack resets previo, so the same item arriving after an empty
		// slot counts as new again.
		boolean nueva = !actual.isEmpty()
				&& (previo.isEmpty() || !ItemStack.isSameItemSameComponents(previo, actual));
		// Guarda una copia (cantidad 1) para comparar en la próxima llamada.
		previo = actual.isEmpty() ? ItemStack.EMPTY : actual.copyWithCount(1);
		return nueva;
	}
}
