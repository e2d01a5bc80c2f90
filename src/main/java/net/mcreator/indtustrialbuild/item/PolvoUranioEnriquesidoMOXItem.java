/*
 * Registers a plain item with no behaviour of its own, stacking to 64 at epic rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PolvoUranioEnriquesidoMOXItem extends Item {
	public PolvoUranioEnriquesidoMOXItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
	}
}
