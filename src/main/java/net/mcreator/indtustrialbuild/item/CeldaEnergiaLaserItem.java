/*
 * Laser energy cell item that stacks to 64 with uncommon rarity and has a fixed display name.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class CeldaEnergiaLaserItem extends Item {

    public CeldaEnergiaLaserItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.UNCOMMON));
    }

    @Override
    public Component getName(ItemStack stack) {
        // A literal rather than a translation key, so every client language shows this same text.
        return Component.literal("Celda de Energía Láser");
    }
}
