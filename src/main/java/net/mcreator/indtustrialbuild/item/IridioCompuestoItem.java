/*
 * Plain crafting item with no behavior of its own, stacking to 64 at epic rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class IridioCompuestoItem extends Item {

	public IridioCompuestoItem() {
		super(new Item.Properties()
			.stacksTo(64)
			.rarity(Rarity.EPIC));
	}
}
