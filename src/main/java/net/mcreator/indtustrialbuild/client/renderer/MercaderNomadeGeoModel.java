/*
 * Passes GeckoLib one base name, which the defaulted entity model expands into its standard model,
 * texture and animation paths.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class MercaderNomadeGeoModel extends DefaultedEntityGeoModel<MercaderNomadeEntity> {

    public MercaderNomadeGeoModel() {
        super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "mercader_nomade"));
    }
}
