/*
 * Supplies GeckoLib with fixed locations for the engineering goggles item. Each getter ignores the
 * item instance and returns the same constant, so every goggles stack shares one geometry, one
 * texture and one animation set.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.GafasIngenieriaItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GafasIngenieriaGeoModel extends GeoModel<GafasIngenieriaItem> {

    private static final String NS = "indtustrialbuild";

    /**
     * All three paths sit under the namespace in NS. The texture's file name differs from the
     * shared base name used by the model and the animation.
     */
    private static final ResourceLocation GEO = ResourceLocation.fromNamespaceAndPath(NS,
            "geo/item/gafas_ingenieria.geo.json");
    private static final ResourceLocation TEX = ResourceLocation.fromNamespaceAndPath(NS,
            "textures/item/gafas_ingenieria_modelo.png");
    private static final ResourceLocation ANIM = ResourceLocation.fromNamespaceAndPath(NS,
            "animations/item/gafas_ingenieria.animation.json");

    @Override
    public ResourceLocation getModelResource(GafasIngenieriaItem item) {
        return GEO;
    }

    @Override
    public ResourceLocation getTextureResource(GafasIngenieriaItem item) {
        return TEX;
    }

    @Override
    public ResourceLocation getAnimationResource(GafasIngenieriaItem item) {
        return ANIM;
    }
}
