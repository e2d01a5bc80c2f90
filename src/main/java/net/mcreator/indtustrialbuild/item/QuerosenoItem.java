/*
 * Bucket item for the kerosene fluid, taken from IndtustrialbuildModFluids when the item is built.
 */
package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Balde de Queroseno. */
public class QuerosenoItem extends BucketItem {
	public QuerosenoItem() {
		// craftRemainder gives back an empty bucket after crafting, and stacksTo keeps one per
		// slot.
		super(IndtustrialbuildModFluids.QUEROSENO.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
