/*
 * Declares a plain item whose durability is 12096000, 56 times the wooden rotor's 216000, with
 * common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RotorDeFibraDeCarbonoParaGeneradorEolicoItem extends Item {
	public RotorDeFibraDeCarbonoParaGeneradorEolicoItem() {
		super(new Item.Properties().durability(12096000).rarity(Rarity.COMMON));
	}
}
