/*
 * Registers a plain item with no behaviour of its own, stacking to 64 at rare rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PolvoUranio238Item extends Item {
	public PolvoUranio238Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
	}
}
