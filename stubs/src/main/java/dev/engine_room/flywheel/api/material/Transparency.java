// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.material;

/** How a material blends. */
public enum Transparency {
    OPAQUE,
    ADDITIVE,
    LIGHTNING,
    GLINT,
    CRUMBLING,
    TRANSLUCENT,
    ORDER_INDEPENDENT
}
