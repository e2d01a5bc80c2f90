/*
 * Stackable common item that is also fire resistant, so its dropped form survives fire and lava.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AsfaltoItem extends Item {

	public AsfaltoItem() {
		super(new Item.Properties()
			.stacksTo(64)
			.fireResistant()
			.rarity(Rarity.COMMON));
	}
}
