// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.dataticket.DataTicket;

/**
 * Names the model, texture and animation files of an animatable and runs its animation passes.
 * Models (assets/<ns>/geo/...) and animation files (assets/<ns>/animations/...) are read from the
 * resources once; a missing one fails as in GeckoLib. Bones are baked, their cubes are not read.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, JsonObject> ANIMATIONS = new ConcurrentHashMap<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = BAKED.computeIfAbsent(location, l -> bake(read(l, "Unable to find model")));
        this.currentModel = model;
        return model;
    }

    /** The named animation of the animatable's animation file, or null when the file does not declare it. */
    public JsonObject getAnimation(T animatable, String name) {
        JsonObject animations = ANIMATIONS.computeIfAbsent(getAnimationResource(animatable),
                l -> read(l, "Unable to find animation").getAsJsonObject("animations"));
        return animations.has(name) ? animations.getAsJsonObject(name) : null;
    }

    private static JsonObject read(ResourceLocation location, String missing) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = GeoModel.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException(location + ": " + missing);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bones of the file's first geometry; each bone's parent is listed before it. */
    private static BakedGeoModel bake(JsonObject file) {
        Map<String, GeoBone> byName = new HashMap<>();
        List<GeoBone> top = new ArrayList<>();
        JsonObject geometry = file.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement e : geometry.getAsJsonArray("bones")) {
            JsonObject b = e.getAsJsonObject();
            GeoBone parent = b.has("parent") ? byName.get(b.get("parent").getAsString()) : null;
            GeoBone bone = new GeoBone(parent, b.get("name").getAsString(), null, null, null, null);
            byName.put(bone.getName(), bone);
            (parent == null ? top : parent.getChildBones()).add(bone);
        }
        return new BakedGeoModel(top);
    }

    /** A bone of the model last baked, if it has one. */
    public Optional<GeoBone> getBone(String name) {
        return currentModel == null ? Optional.empty() : currentModel.getBone(name);
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture) {
        return RenderType.entityCutoutNoCull(texture);
    }

    /** One animation pass: each controller of the instance's manager handles the state. */
    @SuppressWarnings("unchecked")
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState, float partialTick) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (Map.Entry<DataTicket<?>, Object> e : manager.extraData().entrySet()) {
            animationState.setData((DataTicket<Object>) e.getKey(), e.getValue());
        }
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(this, animationState);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
