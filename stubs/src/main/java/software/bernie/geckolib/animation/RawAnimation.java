// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An ordered list of animation stages (name plus how it loops), built fluently from begin(). */
public final class RawAnimation {
    public static final String PLAY_ONCE = "play_once";
    public static final String LOOP = "loop";
    public static final String HOLD_ON_LAST_FRAME = "hold_on_last_frame";

    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        animationList.add(new Stage(animationName, PLAY_ONCE));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        animationList.add(new Stage(animationName, LOOP));
        return this;
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        animationList.add(new Stage(animationName, HOLD_ON_LAST_FRAME));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return Collections.unmodifiableList(animationList);
    }

    /** True when the last stage loops or holds, so the animation never ends by itself. */
    public boolean endsOpen() {
        return !animationList.isEmpty() && !PLAY_ONCE.equals(animationList.get(animationList.size() - 1).loopType());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation r && r.animationList.equals(animationList);
    }

    @Override
    public int hashCode() {
        return animationList.hashCode();
    }

    @Override
    public String toString() {
        return "RawAnimation" + animationList;
    }

    /** One stage: an animation name and its loop type. */
    public record Stage(String animationName, String loopType) {
    }
}
