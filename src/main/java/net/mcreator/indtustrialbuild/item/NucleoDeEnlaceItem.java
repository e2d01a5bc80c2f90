package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour; never stacks and uses epic rarity.
 */
public class NucleoDeEnlaceItem extends Item {
    public NucleoDeEnlaceItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }
}
