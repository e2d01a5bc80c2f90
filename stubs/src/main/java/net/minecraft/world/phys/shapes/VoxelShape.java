// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A shape kept as the list of its boxes (block-local coordinates). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    /** The boxes making up this shape. */
    public List<AABB> toAabbs() {
        return boxes;
    }

    /** Smallest box enclosing the shape; throws on an empty shape like the game. */
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.minmax(o);
        return b;
    }

    public double max(Direction.Axis axis) {
        return boxes.isEmpty() ? Double.NEGATIVE_INFINITY : bounds().max(axis);
    }

    /** Drops duplicate boxes and boxes contained in another one. */
    public VoxelShape optimize() {
        List<AABB> uniq = new ArrayList<>(new LinkedHashSet<>(boxes));
        List<AABB> out = new ArrayList<>();
        for (int i = 0; i < uniq.size(); i++) {
            AABB a = uniq.get(i);
            boolean inside = false;
            for (int j = 0; j < uniq.size() && !inside; j++) {
                if (i == j) continue;
                AABB b = uniq.get(j);
                inside = b.minX <= a.minX && b.minY <= a.minY && b.minZ <= a.minZ
                        && b.maxX >= a.maxX && b.maxY >= a.maxY && b.maxZ >= a.maxZ;
            }
            if (!inside) out.add(a);
        }
        return new VoxelShape(out);
    }

    /** Ray against this shape placed at pos; null when it misses. */
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        if (boxes.isEmpty()) return null;
        Vec3 d = to.subtract(from);
        if (d.lengthSqr() < 1.0E-7) return null;
        Vec3 end = from.add(d.scale(1.001));
        double best = Double.MAX_VALUE;
        Direction bestFace = null;
        double[] t = new double[1];
        for (AABB b : boxes) {
            AABB w = b.move(pos);
            Direction f = w.entryFaceOf(from, end, t);
            if (f != null && t[0] < best) {
                best = t[0];
                bestFace = f;
            }
        }
        if (bestFace == null) return null;
        Vec3 hit = from.lerp(end, best);
        boolean inside = best <= 0.0;
        return new BlockHitResult(hit, bestFace, pos, inside);
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
