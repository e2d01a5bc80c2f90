/*
 * Bronze axe on the BRONCE tier with 6.0 extra attack damage on top of the tier's and a -3.1
 * attack speed modifier, under a fixed literal name.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;

public class BronceAxeItem extends AxeItem {
    public BronceAxeItem() {
        super(BronceTier.BRONCE, new Properties()
            .attributes(AxeItem.createAttributes(BronceTier.BRONCE, 6.0F, -3.1F)));
    }

    @Override
    public Component getName(ItemStack stack) { return Component.literal("Hacha de Bronce"); }
}
