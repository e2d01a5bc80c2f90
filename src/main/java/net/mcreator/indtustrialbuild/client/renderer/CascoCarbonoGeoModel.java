/*
 * GeckoLib item model for CascoCarbonoItem; its geometry, animation and texture paths are derived
 * from the casco_carbono id.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.CascoCarbonoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CascoCarbonoGeoModel extends DefaultedItemGeoModel<CascoCarbonoItem> {
    public CascoCarbonoGeoModel() {
        super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "casco_carbono"));
    }
}
