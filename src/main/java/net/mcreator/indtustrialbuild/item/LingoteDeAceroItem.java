/*
 * Defines a plain item with no behavior of its own, stacking to 64 with common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LingoteDeAceroItem extends Item {
    public LingoteDeAceroItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
