/*
 * GeckoLib item model for CascoQuantumItem; its geometry, animation and texture paths are derived
 * from the casco_quantum id.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.CascoQuantumItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CascoQuantumGeoModel extends DefaultedItemGeoModel<CascoQuantumItem> {
    public CascoQuantumGeoModel() {
        super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "casco_quantum"));
    }
}
