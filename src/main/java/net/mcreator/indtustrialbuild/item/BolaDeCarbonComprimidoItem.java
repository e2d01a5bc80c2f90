/*
 * Plain item with no behaviour of its own beyond stacking to 64 at common rarity.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BolaDeCarbonComprimidoItem extends Item {
    public BolaDeCarbonComprimidoItem() {
        super(new Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
