// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.joml.Matrix4f;
import org.joml.Vector4f;

import net.minecraft.util.StringRepresentable;

/** The six block faces. Order (3D data value): DOWN, UP, NORTH, SOUTH, WEST, EAST. */
public enum Direction implements StringRepresentable {
    DOWN(-1, "down", AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
    UP(-1, "up", AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
    NORTH(2, "north", AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
    SOUTH(0, "south", AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
    WEST(1, "west", AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
    EAST(3, "east", AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

    private final int data2d;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data2d, String name, AxisDirection axisDirection, Axis axis, int sx, int sy, int sz) {
        this.data2d = data2d;
        this.name = name;
        this.axisDirection = axisDirection;
        this.axis = axis;
        this.normal = new Vec3i(sx, sy, sz);
    }

    /** Horizontal index: SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for UP/DOWN. */
    public int get2DDataValue() {
        return data2d;
    }

    public Direction getOpposite() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    /** Turns clockwise around the Y axis (seen from above): NORTH -> EAST -> SOUTH -> WEST. */
    public Direction getClockWise() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public Direction getCounterClockWise() {
        switch (this) {
            case NORTH: return WEST;
            case WEST: return SOUTH;
            case SOUTH: return EAST;
            case EAST: return NORTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public int getStepX() {
        return normal.getX();
    }

    public int getStepY() {
        return normal.getY();
    }

    public int getStepZ() {
        return normal.getZ();
    }

    public String getName() {
        return name;
    }

    public Axis getAxis() {
        return axis;
    }

    public AxisDirection getAxisDirection() {
        return axisDirection;
    }

    /** Yaw of a horizontal direction in degrees: SOUTH 0, WEST 90, NORTH 180, EAST 270. */
    public float toYRot() {
        return (float) ((data2d & 3) * 90);
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Horizontal direction from its 2D index (SOUTH 0, WEST 1, NORTH 2, EAST 3), wrapping around. */
    public static Direction from2DDataValue(int value) {
        switch (Math.floorMod(value, 4)) {
            case 0: return SOUTH;
            case 1: return WEST;
            case 2: return NORTH;
            default: return EAST;
        }
    }

    /** The horizontal direction nearest to a yaw in degrees. */
    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    /** The direction with that lower-case name, or null. */
    public static Direction byName(String name) {
        if (name == null) {
            return null;
        }
        for (Direction d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    /** The direction whose unit step is exactly (dx, dy, dz), or null. */
    public static Direction fromDelta(int dx, int dy, int dz) {
        for (Direction d : values()) {
            if (d.getStepX() == dx && d.getStepY() == dy && d.getStepZ() == dz) {
                return d;
            }
        }
        return null;
    }

    /** The direction closest to the given vector (NORTH for a zero vector). */
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = Float.MIN_VALUE;
        for (Direction d : values()) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** The direction nearest to {@code dir} after transforming its normal by the matrix. */
    public static Direction rotate(Matrix4f matrix, Direction dir) {
        Vector4f v = matrix.transform(new Vector4f(dir.getStepX(), dir.getStepY(), dir.getStepZ(), 0.0F));
        return getNearest(v.x(), v.y(), v.z());
    }

    /** The three axes. */
    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isHorizontal() {
            return this != Y;
        }

        public double choose(double x, double y, double z) {
            return this == X ? x : this == Y ? y : z;
        }

        public int choose(int x, int y, int z) {
            return this == X ? x : this == Y ? y : z;
        }

        @Override
        public boolean test(Direction d) {
            return d != null && d.getAxis() == this;
        }

        @Override
        public String getSerializedName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Sign of a direction along its axis. */
    public enum AxisDirection {
        POSITIVE,
        NEGATIVE
    }

    /** The horizontal set of directions. */
    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final List<Direction> faces;

        Plane(Direction... faces) {
            this.faces = List.of(faces);
        }

        @Override
        public boolean test(Direction d) {
            return d != null && faces.contains(d);
        }

        @Override
        public Iterator<Direction> iterator() {
            return faces.iterator();
        }
    }
}
