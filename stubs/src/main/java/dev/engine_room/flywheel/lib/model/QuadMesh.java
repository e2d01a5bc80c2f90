// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.Mesh;

/** A mesh made of quads (4 vertices each). */
public interface QuadMesh extends Mesh {
}
