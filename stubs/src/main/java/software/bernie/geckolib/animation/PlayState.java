// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animation;

/** What an animation controller's handler wants: keep animating or stop. */
public enum PlayState {
    CONTINUE,
    STOP
}
