/*
 * Defines a plain item with no behavior of its own, stacking to 64 with common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MejoraAlmacenamientoItem extends Item {
    public MejoraAlmacenamientoItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
