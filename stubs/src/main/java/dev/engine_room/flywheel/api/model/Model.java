// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.model;

/** Meshes with their materials. */
public interface Model {
}
