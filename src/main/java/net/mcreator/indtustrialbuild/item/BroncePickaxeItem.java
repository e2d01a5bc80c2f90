/*
 * Bronze pickaxe on the BRONCE tier with 1.0 extra attack damage on top of the tier's and a -2.8
 * attack speed modifier, under a fixed literal name.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;

public class BroncePickaxeItem extends PickaxeItem {
    public BroncePickaxeItem() {
        super(BronceTier.BRONCE, new Properties()
            .attributes(PickaxeItem.createAttributes(BronceTier.BRONCE, 1.0F, -2.8F)));
    }

    @Override
    public Component getName(ItemStack stack) { return Component.literal("Pico de Bronce"); }
}
