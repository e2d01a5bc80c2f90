/*
 * Electric circuit item that stacks to 32 with common rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CircuitoElectricoItem extends Item {

    public CircuitoElectricoItem() {
        super(new Properties()
                .stacksTo(32)
                .rarity(Rarity.COMMON));
    }
}
