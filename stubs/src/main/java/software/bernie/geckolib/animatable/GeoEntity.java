// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animatable;

/** An entity animated by GeckoLib (one animation manager per entity). */
public interface GeoEntity extends GeoAnimatable {
}
