/*
 * Plain crafting item with no behavior, stacking to 64 at common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LataVaciaItem extends Item {

	public LataVaciaItem() {
		super(new Item.Properties()
			.stacksTo(64)
			.rarity(Rarity.COMMON));
	}
}
