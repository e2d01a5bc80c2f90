/*
 * Plain 100k coolant cell item that stacks to 64 with rare rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CeldaRefrigerante100kItem extends Item {

    public CeldaRefrigerante100kItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.RARE));
    }
}
