package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Herramienta de crafteo a mano: una placa de cobre, estaño u oro da 3 alambres. Se queda en la
 * mesa y gasta 1 de durabilidad por crafteo (512 usos).
 */
public class CortaCablesItem extends Item {

	public CortaCablesItem() {
		super(new Item.Properties()
			.durability(512)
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
