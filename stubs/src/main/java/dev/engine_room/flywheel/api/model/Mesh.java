// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.model;

import org.joml.Vector4fc;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;

/** Vertex data of a model part. */
public interface Mesh {
    int vertexCount();

    void write(MutableVertexList vertexList);

    Vector4fc boundingSphere();
}
