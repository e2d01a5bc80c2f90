/*
 * Registers a plain common item whose only other setting is durability: 1500 * 32 * 72 = 3,456,000
 * points.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RotorDeAceroParaGeneradorEolicoItem extends Item {
	public RotorDeAceroParaGeneradorEolicoItem() {
		super(new Item.Properties().durability(1500 * 32 * 72).rarity(Rarity.COMMON));
	}
}
