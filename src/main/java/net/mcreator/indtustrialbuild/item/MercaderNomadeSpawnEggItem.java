/*
 * Spawn egg whose mob type comes from a supplier, so the entity type is looked up lazily rather
 * than at construction. It uses default item properties with caller-given colors, and it shows a
 * fixed literal name instead of a translated one.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

public class MercaderNomadeSpawnEggItem extends DeferredSpawnEggItem {

    public MercaderNomadeSpawnEggItem(
            Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor) {
        super(type, backgroundColor, highlightColor, new Item.Properties());
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Huevo de Mercader Nómade");
    }
}
