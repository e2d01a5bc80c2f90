// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Mirroring across the X (LEFT_RIGHT flips north/south) or Z (FRONT_BACK flips east/west) plane. */
public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The rotation that turns d into its mirror image. */
    public Rotation getRotation(Direction d) {
        Direction.Axis axis = d.getAxis();
        if (this == LEFT_RIGHT && axis == Direction.Axis.Z) return Rotation.CLOCKWISE_180;
        if (this == FRONT_BACK && axis == Direction.Axis.X) return Rotation.CLOCKWISE_180;
        return Rotation.NONE;
    }

    public Direction mirror(Direction d) {
        return getRotation(d) == Rotation.CLOCKWISE_180 ? d.getOpposite() : d;
    }
}
