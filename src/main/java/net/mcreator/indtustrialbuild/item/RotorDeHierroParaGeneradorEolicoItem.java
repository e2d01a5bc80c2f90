/*
 * Declares a plain item whose durability is 1728000, 8 times the wooden rotor's 216000, with
 * common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RotorDeHierroParaGeneradorEolicoItem extends Item {
	public RotorDeHierroParaGeneradorEolicoItem() {
		super(new Item.Properties().durability(1728000).rarity(Rarity.COMMON));
	}
}
