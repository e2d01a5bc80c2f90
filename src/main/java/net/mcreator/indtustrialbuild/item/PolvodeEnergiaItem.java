/*
 * Registers a plain item with no behaviour of its own, stacking to 64 at common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PolvodeEnergiaItem extends Item {
	public PolvodeEnergiaItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
