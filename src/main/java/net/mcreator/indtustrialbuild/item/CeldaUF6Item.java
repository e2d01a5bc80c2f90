/*
 * UF6 cell item that stacks to 16 with common rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CeldaUF6Item extends Item {

    public CeldaUF6Item() {
        super(new Properties()
                .stacksTo(16)
                .rarity(Rarity.COMMON));
    }
}
