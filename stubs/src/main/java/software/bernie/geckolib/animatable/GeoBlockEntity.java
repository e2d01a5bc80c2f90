// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animatable;

/** A block entity animated by GeckoLib (one animation manager per block entity). */
public interface GeoBlockEntity extends GeoAnimatable {
}
