/*
 * Plain item stacking to 64 with common rarity and no behaviour of its own.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BarraDeAceroItem extends Item {

	public BarraDeAceroItem() {
		super(new Item.Properties()
			.stacksTo(64)
			.rarity(Rarity.COMMON)
		);
	}
}
