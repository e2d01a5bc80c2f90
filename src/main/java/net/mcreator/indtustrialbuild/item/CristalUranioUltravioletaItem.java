/*
 * Ultraviolet uranium crystal item limited to one per stack, with rare rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CristalUranioUltravioletaItem extends Item {

    public CristalUranioUltravioletaItem() {
        super(new Properties()
                .stacksTo(1)
                .rarity(Rarity.RARE));
    }
}
