/*
 * Declares a plain item with durability 216000 and common rarity, the lowest of the three rotor
 * items.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RotorDeMaderaParaGeneradorEolicoItem extends Item {
	public RotorDeMaderaParaGeneradorEolicoItem() {
		super(new Item.Properties().durability(216000).rarity(Rarity.COMMON));
	}
}
