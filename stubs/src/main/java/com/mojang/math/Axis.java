// Stand-in for Minecraft (com.mojang.math), written from this mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: turns an angle into a JOML quaternion about that axis. */
@FunctionalInterface
public interface Axis {
    Axis XN = r -> new Quaternionf().rotationX(-r);
    Axis XP = r -> new Quaternionf().rotationX(r);
    Axis YP = r -> new Quaternionf().rotationY(r);
    Axis ZP = r -> new Quaternionf().rotationZ(r);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
