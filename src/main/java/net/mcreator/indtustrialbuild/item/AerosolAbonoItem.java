/*
 * Single-stack item of uncommon rarity that adds no behaviour beyond these properties.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AerosolAbonoItem extends Item {

	public AerosolAbonoItem() {
		super(new Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}
