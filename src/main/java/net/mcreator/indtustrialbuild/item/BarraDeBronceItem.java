/*
 * Plain item stacking to 64 with common rarity and no behaviour of its own.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BarraDeBronceItem extends Item {
	public BarraDeBronceItem() {
		super(new Properties()
			.stacksTo(64)
			.rarity(Rarity.COMMON)
		);
	}
}
