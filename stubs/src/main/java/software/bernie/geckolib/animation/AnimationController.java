// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * A named animation channel. Its handler picks the animation on each animation pass; triggerable
 * animations can be started by name and take precedence while they play. An animation its model's
 * file does not declare is logged and stops the controller, as in GeckoLib. Lengths are not read:
 * a triggered animation whose last stage plays once counts as finished on the pass after the one
 * that started it; looping or holding ones stay until replaced.
 * Triggers may come from the server thread while the client draws, so the state is guarded.
 */
public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final int transitionLength;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    protected boolean handlingTriggeredAnimations;
    protected RawAnimation triggeredAnimation;
    private boolean triggeredStarted;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;
    private GeoModel<T> lastModel;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** The handler keeps running while a triggered animation plays. */
    public AnimationController<T> receiveTriggeredAnimations() {
        this.handlingTriggeredAnimations = true;
        return this;
    }

    /** Starts the triggerable animation registered under that name; false when there is none. */
    public synchronized boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggeredAnimation = anim;
        triggeredStarted = false;
        currentRawAnimation = anim;
        animationState = State.RUNNING;
        return true;
    }

    @Nullable
    public synchronized RawAnimation getTriggeredAnimation() {
        return triggeredAnimation;
    }

    public synchronized void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty() || !declared(rawAnimation)) {
            stop();
            return;
        }
        currentRawAnimation = rawAnimation;
        animationState = State.RUNNING;
    }

    public synchronized void stop() {
        animationState = State.STOPPED;
        triggeredAnimation = null;
    }

    /** False (logged) when the model of the last pass has no animation for a stage. */
    private boolean declared(RawAnimation animation) {
        for (RawAnimation.Stage stage : animation.getAnimationStages()) {
            if (lastModel != null && lastModel.getAnimation(animatable, stage.animationName()) == null) {
                LogManager.getLogger().warn("Unable to find animation: {} for {}", stage.animationName(),
                        animatable.getClass().getSimpleName());
                return false;
            }
        }
        return true;
    }

    /** One animation pass (run by the model when the animatable is drawn). */
    public synchronized void process(GeoModel<T> model, AnimationState<T> state) {
        this.lastModel = model;
        state.withController(this);
        if (triggeredAnimation != null) {
            if (triggeredStarted && !triggeredAnimation.endsOpen()) {
                triggeredAnimation = null;
            } else if (!declared(triggeredAnimation)) {
                stop();
            } else {
                triggeredStarted = true;
                currentRawAnimation = triggeredAnimation;
                animationState = State.RUNNING;
            }
        }
        if (triggeredAnimation != null && !handlingTriggeredAnimations) return;
        PlayState result = stateHandler.handle(state);
        if (result == PlayState.STOP && triggeredAnimation == null) stop();
    }

    /** Chooses the animation of a controller on each pass. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        PAUSED,
        STOPPED
    }
}
