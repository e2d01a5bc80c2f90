/*
 * Plain 10k coolant cell item that stacks to 64 with common rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CeldaRefrigerante10kItem extends Item {

    public CeldaRefrigerante10kItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.COMMON));
    }
}
