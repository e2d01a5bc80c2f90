/*
 * Empty dual uranium rod that stacks to 64 with uncommon rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DualVarillaVaciaUranioItem extends Item {

    public DualVarillaVaciaUranioItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.UNCOMMON));
    }
}
