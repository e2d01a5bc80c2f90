/*
 * Binds BotasCarbonoItem to the indtustrialbuild:botas_carbono id, from which GeckoLib's defaulted
 * item model derives its model, texture and animation paths.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.BotasCarbonoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class BotasCarbonoGeoModel extends DefaultedItemGeoModel<BotasCarbonoItem> {
    public BotasCarbonoGeoModel() {
        super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "botas_carbono"));
    }
}
