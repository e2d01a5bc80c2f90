/*
 * Bronze sword on the BRONCE tier with 3.0 extra attack damage on top of the tier's and a -2.4
 * attack speed modifier, under a fixed literal name.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class BronceSwordItem extends SwordItem {
    public BronceSwordItem() {
        super(BronceTier.BRONCE, new Properties()
            .attributes(SwordItem.createAttributes(BronceTier.BRONCE, 3.0F, -2.4F)));
    }

    @Override
    public Component getName(ItemStack stack) { return Component.literal("Espada de Bronce"); }
}
