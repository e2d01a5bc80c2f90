// Stand-in for Minecraft (net.minecraft.client.resources.model), written from this mod's calls.
package net.minecraft.client.resources.model;

import org.joml.Matrix4f;

import com.mojang.math.Transformation;

/**
 * The 16 block-state rotations: x then y, in steps of 90 degrees, clockwise when looking down the
 * positive axis (as in block-state files).
 */
public enum BlockModelRotation {
    X0_Y0(0, 0), X0_Y90(0, 90), X0_Y180(0, 180), X0_Y270(0, 270),
    X90_Y0(90, 0), X90_Y90(90, 90), X90_Y180(90, 180), X90_Y270(90, 270),
    X180_Y0(180, 0), X180_Y90(180, 90), X180_Y180(180, 180), X180_Y270(180, 270),
    X270_Y0(270, 0), X270_Y90(270, 90), X270_Y180(270, 180), X270_Y270(270, 270);

    private final Transformation transformation;

    BlockModelRotation(int x, int y) {
        Matrix4f m = new Matrix4f()
                .rotateY((float) Math.toRadians(-y))
                .rotateX((float) Math.toRadians(-x));
        // snap the sines and cosines of right angles to exact values
        float[] a = new float[16];
        m.get(a);
        for (int i = 0; i < 16; i++) a[i] = Math.round(a[i]);
        this.transformation = new Transformation(new Matrix4f().set(a));
    }

    public static BlockModelRotation by(int x, int y) {
        return valueOf("X" + Math.floorMod(x, 360) + "_Y" + Math.floorMod(y, 360));
    }

    public Transformation getRotation() {
        return transformation;
    }
}
