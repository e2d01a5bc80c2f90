// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * A model whose files follow the default layout: geo/<subtype>/<path>.geo.json,
 * textures/<subtype>/<path>.png and animations/<subtype>/<path>.animation.json.
 */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    /**
     * These paths are fixed at construction, while GeckoLib's class can swap them later with
     * methods such as withAltModel, which this stub lacks.
     */
    private final ResourceLocation modelPath;
    private final ResourceLocation texturePath;
    private final ResourceLocation animationsPath;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        String ns = assetSubpath.getNamespace(), p = assetSubpath.getPath(), sub = subtype();
        this.modelPath = ResourceLocation.fromNamespaceAndPath(ns, "geo/" + sub + "/" + p + ".geo.json");
        this.texturePath = ResourceLocation.fromNamespaceAndPath(ns, "textures/" + sub + "/" + p + ".png");
        this.animationsPath = ResourceLocation.fromNamespaceAndPath(ns, "animations/" + sub + "/" + p + ".animation.json");
    }

    /** "item", "block" or "entity". */
    protected abstract String subtype();

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animationsPath;
    }
}
