package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Varilla de combustible de uranio. Durabilidad base: 10000.
 */
public class VarillaUranioItem extends Item {
	public VarillaUranioItem() {
		super(new Item.Properties().stacksTo(1).durability(10000).rarity(Rarity.UNCOMMON));
	}
}
