/*
 * Declares a plain item that stacks to 64 and has rare rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SalVerdeUF4Item extends Item {
	public SalVerdeUF4Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
	}
}
