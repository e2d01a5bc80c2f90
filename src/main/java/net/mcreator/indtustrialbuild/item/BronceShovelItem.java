/*
 * Bronze shovel on the BRONCE tier with 1.5 extra attack damage on top of the tier's and a -3.0
 * attack speed modifier, under a fixed literal name.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;

public class BronceShovelItem extends ShovelItem {
    public BronceShovelItem() {
        super(BronceTier.BRONCE, new Properties()
            .attributes(ShovelItem.createAttributes(BronceTier.BRONCE, 1.5F, -3.0F)));
    }

    @Override
    public Component getName(ItemStack stack) { return Component.literal("Pala de Bronce"); }
}
