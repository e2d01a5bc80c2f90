/*
 * A plain item with no behaviour of its own, stacking to 64, common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlacaCobreItem extends Item {
	public PlacaCobreItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
