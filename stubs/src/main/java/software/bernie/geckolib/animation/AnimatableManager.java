// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.dataticket.DataTicket;

/** The controllers of one animatable instance, by name, plus extra data. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();
    private final Map<DataTicket<?>, Object> extraData = new HashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<? extends GeoAnimatable> c : registrar.controllers()) {
            animationControllers.put(c.getName(), (AnimationController<T>) c);
        }
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return Collections.unmodifiableMap(animationControllers);
    }

    /** Triggers the named animation on every controller that has it. */
    public void tryTriggerAnimation(String animName) {
        for (AnimationController<T> c : animationControllers.values()) c.tryTriggerAnimation(animName);
    }

    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> c = animationControllers.get(controllerName);
        if (c != null) c.tryTriggerAnimation(animName);
    }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> dataTicket) {
        return (D) extraData.get(dataTicket);
    }

    public <D> void setData(DataTicket<D> dataTicket, D data) {
        extraData.put(dataTicket, data);
    }

    /** The extra data set on this manager (copied into each animation pass). */
    public Map<DataTicket<?>, Object> extraData() {
        return Collections.unmodifiableMap(extraData);
    }

    /** Collects the controllers an animatable registers. */
    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> c : controllers) this.controllers.add(c);
            return this;
        }
    }
}
