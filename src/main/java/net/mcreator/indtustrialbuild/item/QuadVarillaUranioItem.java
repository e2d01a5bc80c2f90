/*
 * Registers a rare item that holds one per stack and has 100 * 400 = 40000 durability points.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class QuadVarillaUranioItem extends Item {
	public QuadVarillaUranioItem() {
		super(new Item.Properties().stacksTo(1).durability(100 * 400).rarity(Rarity.RARE));
	}
}
