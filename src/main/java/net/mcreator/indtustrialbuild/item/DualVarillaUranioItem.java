/*
 * Dual uranium rod limited to one per stack, with 20000 durability and uncommon rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DualVarillaUranioItem extends Item {

    public DualVarillaUranioItem() {
        super(new Properties()
                .stacksTo(1)
                .durability(20000)
                .rarity(Rarity.UNCOMMON));
    }
}
