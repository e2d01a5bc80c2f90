/*
 * Plain 50k coolant cell item that stacks to 64 with uncommon rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CeldaRefrigerante50kItem extends Item {

    public CeldaRefrigerante50kItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.UNCOMMON));
    }
}
