/*
 * Plain crafting item with no behavior, stacking to 64 at rare rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GasUF6Item extends Item {

	public GasUF6Item() {
		super(new Item.Properties()
			.stacksTo(64)
			.rarity(Rarity.RARE));
	}
}
