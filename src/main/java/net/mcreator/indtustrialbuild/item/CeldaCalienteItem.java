/*
 * Hot cell item limited to one per stack, with common rarity and no behaviour.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CeldaCalienteItem extends Item {

    public CeldaCalienteItem() {
        super(new Properties()
                .stacksTo(1)
                .rarity(Rarity.COMMON));
    }
}
