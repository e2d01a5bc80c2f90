/*
 * Registers a plain common item with 750 * 32 * 72 = 1,728,000 durability points, half of the
 * other rotor item's.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RotorDeBronceParaGeneradorEolicoItem extends Item {
	public RotorDeBronceParaGeneradorEolicoItem() {
		super(new Item.Properties().durability(750 * 32 * 72).rarity(Rarity.COMMON));
	}
}
