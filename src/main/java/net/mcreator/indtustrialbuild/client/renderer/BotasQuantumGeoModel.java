/*
 * Binds BotasQuantumItem to the indtustrialbuild:botas_quantum id, from which GeckoLib's defaulted
 * item model derives its model, texture and animation paths.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.BotasQuantumItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class BotasQuantumGeoModel extends DefaultedItemGeoModel<BotasQuantumItem> {
    public BotasQuantumGeoModel() {
        super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "botas_quantum"));
    }
}
