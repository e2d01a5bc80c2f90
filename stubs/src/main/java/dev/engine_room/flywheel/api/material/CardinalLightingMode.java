// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.material;

/** How directional shading is applied. */
public enum CardinalLightingMode {
    OFF,
    CHUNK,
    ENTITY
}
