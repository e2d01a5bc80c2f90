// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.api.model.Mesh;
import dev.engine_room.flywheel.api.model.Model;

/** A model of one mesh and its material. */
public record SingleMeshModel(Mesh mesh, Material material) implements Model {
}
