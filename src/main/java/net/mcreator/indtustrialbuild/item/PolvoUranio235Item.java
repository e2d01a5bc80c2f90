/*
 * Registers a plain item with no behaviour of its own, stacking to 64 at uncommon rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PolvoUranio235Item extends Item {
	public PolvoUranio235Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON));
	}
}
