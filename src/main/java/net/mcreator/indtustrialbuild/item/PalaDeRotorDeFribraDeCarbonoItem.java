package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Material item with no behaviour of its own; full stacks of 64, common rarity.
 */
public class PalaDeRotorDeFribraDeCarbonoItem extends Item {
    public PalaDeRotorDeFribraDeCarbonoItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
