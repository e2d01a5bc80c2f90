/*
 * Damageable tool item with 100 uses, common rarity and enchantability 2; it adds no use behavior
 * itself.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ExtractorDeResinaItem extends Item {

	public ExtractorDeResinaItem() {
		super(new Item.Properties()
			.durability(100)
			.rarity(Rarity.COMMON));
	}

	@Override
	public int getEnchantmentValue() {
		return 2;
	}
}
