package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Balde de Agua Destilada (copia vieja, oculta de las pestañas): es el mismo balde de fluido. */
public class BaldeConAguaDestiladaItem extends BucketItem {
	public BaldeConAguaDestiladaItem() {
		super(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));
	}
}
