/*
 * Declares a plain item that stacks to 64 and has common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RuedaDeMaderaItem extends Item {
	public RuedaDeMaderaItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
