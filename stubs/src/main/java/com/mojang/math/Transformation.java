// Stand-in for Minecraft (com.mojang.math), written from this mod's calls.
package com.mojang.math;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

/** An affine transformation kept as a 4x4 matrix. */
public final class Transformation {
    private static final Transformation IDENTITY = new Transformation(new Matrix4f());
    private final Matrix4f matrix;

    public Transformation(Matrix4f matrix) {
        this.matrix = matrix == null ? new Matrix4f() : new Matrix4f(matrix);
    }

    public static Transformation identity() {
        return IDENTITY;
    }

    /** A copy of the matrix. */
    public Matrix4f getMatrix() {
        return new Matrix4f(matrix);
    }

    /** this * other: other is applied first. */
    public Transformation compose(Transformation other) {
        return new Transformation(new Matrix4f(matrix).mul(other.matrix));
    }

    public boolean isIdentity() {
        return (matrix.properties() & Matrix4fc.PROPERTY_IDENTITY) != 0 || matrix.equals(new Matrix4f());
    }

    /** NeoForge extension: the same transformation applied about the block centre (0.5, 0.5, 0.5). */
    public Transformation blockCenterToCorner() {
        if (isIdentity()) return this;
        Matrix4f m = new Matrix4f().translation(0.5f, 0.5f, 0.5f).mul(matrix).translate(-0.5f, -0.5f, -0.5f);
        return new Transformation(m);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Transformation t && t.matrix.equals(matrix);
    }

    @Override
    public int hashCode() {
        return matrix.hashCode();
    }

    @Override
    public String toString() {
        return "Transformation" + matrix;
    }
}
