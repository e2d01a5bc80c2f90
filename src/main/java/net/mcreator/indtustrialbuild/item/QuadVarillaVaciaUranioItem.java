/*
 * Registers a plain rare item with no durability, stacking to 64 with no behaviour of its own.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class QuadVarillaVaciaUranioItem extends Item {
	public QuadVarillaVaciaUranioItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
	}
}
