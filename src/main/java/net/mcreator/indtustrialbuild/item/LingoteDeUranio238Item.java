/*
 * Defines a plain item with no behavior of its own, stacking to 64 and shown with rare rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LingoteDeUranio238Item extends Item {
    public LingoteDeUranio238Item() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
    }
}
