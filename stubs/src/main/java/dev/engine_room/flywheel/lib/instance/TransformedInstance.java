// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.instance;

import org.joml.Matrix4f;

import net.minecraft.core.Vec3i;

/** An instance placed by a 4x4 transform. */
public class TransformedInstance implements FlatLit {
    public final Matrix4f pose = new Matrix4f();
    public int light;
    private boolean deleted;
    private boolean changed;

    public TransformedInstance setIdentityTransform() {
        pose.identity();
        return this;
    }

    public TransformedInstance setZeroTransform() {
        pose.zero();
        return this;
    }

    public TransformedInstance translate(Vec3i vec) {
        return translate(vec.getX(), vec.getY(), vec.getZ());
    }

    public TransformedInstance translate(float x, float y, float z) {
        pose.translate(x, y, z);
        return this;
    }

    public TransformedInstance rotate(float radians, float axisX, float axisY, float axisZ) {
        pose.rotate(radians, axisX, axisY, axisZ);
        return this;
    }

    public TransformedInstance scale(float x, float y, float z) {
        pose.scale(x, y, z);
        return this;
    }

    @Override
    public TransformedInstance light(int packedLight) {
        this.light = packedLight;
        return this;
    }

    /**
     * Just a flag here; Flywheel queues the instance's upload.
     */
    @Override
    public void setChanged() {
        changed = true;
    }

    /**
     * Just a flag here; Flywheel removes it from its instancer.
     */
    @Override
    public void delete() {
        deleted = true;
    }
}
