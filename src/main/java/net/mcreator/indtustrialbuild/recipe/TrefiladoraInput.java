package net.mcreator.indtustrialbuild.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

/** Entrada de la Trefiladora: el ítem de entrada y el modo elegido en su GUI. */
public record TrefiladoraInput(ItemStack item, int modo) implements RecipeInput {
	@Override
	public ItemStack getItem(int index) {
		return item;
	}

	@Override
	public int size() {
		return 1;
	}
}
