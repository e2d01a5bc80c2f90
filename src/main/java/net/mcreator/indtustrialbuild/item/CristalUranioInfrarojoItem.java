/*
 * Infrared uranium crystal item limited to one per stack, with rare rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CristalUranioInfrarojoItem extends Item {

    public CristalUranioInfrarojoItem() {
        super(new Properties()
                .stacksTo(1)
                .rarity(Rarity.RARE));
    }
}
