/*
 * Bronze hoe on the BRONCE tier with -2.0 extra attack damage on top of the tier's and a -1.0
 * attack speed modifier, under a fixed literal name.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;

public class BronceHoeItem extends HoeItem {
    public BronceHoeItem() {
        super(BronceTier.BRONCE, new Properties()
            .attributes(HoeItem.createAttributes(BronceTier.BRONCE, -2.0F, -1.0F)));
    }

    @Override
    public Component getName(ItemStack stack) { return Component.literal("Azada de Bronce"); }
}
