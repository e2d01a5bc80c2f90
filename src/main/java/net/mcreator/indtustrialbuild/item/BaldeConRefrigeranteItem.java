package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Balde de Refrigerante (copia vieja, oculta de las pestañas): es el mismo balde de fluido. */
public class BaldeConRefrigeranteItem extends BucketItem {
	public BaldeConRefrigeranteItem() {
		super(IndtustrialbuildModFluids.REFRIGERANTE.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
