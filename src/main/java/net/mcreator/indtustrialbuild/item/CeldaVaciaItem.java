/*
 * Plain empty cell item that stacks to 64 with common rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CeldaVaciaItem extends Item {

    public CeldaVaciaItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.COMMON));
    }
}
