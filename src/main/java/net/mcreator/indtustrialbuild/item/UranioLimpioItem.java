/*
 * Declares a plain item that stacks to 64 with uncommon rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class UranioLimpioItem extends Item {
	public UranioLimpioItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON));
	}
}
