/*
 * Defines a plain item with no behavior of its own, stacking to 64 and shown with epic rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PepitaDeIridioItem extends Item {
    public PepitaDeIridioItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
