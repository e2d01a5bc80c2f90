package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Herramienta de crafteo a mano: lingote a placa, placa a casings. Se queda en la mesa y gasta
 * 1 de durabilidad por uso (100 usos).
 */
public class MartilloItem extends Item {

	public MartilloItem() {
		super(new Item.Properties()
			.durability(100)
			.rarity(Rarity.COMMON));
	}

	@Override
	public boolean hasCraftingRemainingItem(ItemStack stack) {
		return true;
	}

	@Override
	public ItemStack getCraftingRemainingItem(ItemStack stack) {
		// Vuelve a la grilla con un uso menos; el último uso lo rompe.
		ItemStack resto = stack.copyWithCount(1);
		resto.setDamageValue(resto.getDamageValue() + 1);
		return resto.getDamageValue() >= resto.getMaxDamage() ? ItemStack.EMPTY : resto;
	}
}
