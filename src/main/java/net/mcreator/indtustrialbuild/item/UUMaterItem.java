/*
 * Bucket item holding the UU_MATER fluid; it stacks to one and leaves an empty bucket behind when
 * used in crafting.
 */
package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Balde de UU-Materia. */
public class UUMaterItem extends BucketItem {
	public UUMaterItem() {
		super(IndtustrialbuildModFluids.UU_MATER.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
