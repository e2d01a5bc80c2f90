/*
 * Bucket item for the crude oil fluid, taken from IndtustrialbuildModFluids when the item is
 * built.
 */
package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Balde de Petróleo Crudo. */
public class PetroleoCrudoItem extends BucketItem {
	public PetroleoCrudoItem() {
		// craftRemainder gives back an empty bucket after crafting, and stacksTo keeps one per
		// slot.
		super(IndtustrialbuildModFluids.PETROLEO_CRUDO.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
