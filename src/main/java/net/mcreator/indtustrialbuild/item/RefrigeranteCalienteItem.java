/*
 * Bucket item for the hot coolant fluid, taken from IndtustrialbuildModFluids when the item is
 * built.
 */
package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Balde de Refrigerante Caliente. */
public class RefrigeranteCalienteItem extends BucketItem {
	public RefrigeranteCalienteItem() {
		// Uses the REFRIGERANTE_CALIENTE fluid, not REFRIGERANTE. Crafting with it leaves an empty
		// bucket.
		super(IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
