// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;

/** Static light and line helpers used by renderers. */
public class LevelRenderer {

    /**
     * Packed light at a position. Sky light is 15 where the sky is visible, else 0. Block light is
     * the emission of the block there, or of a neighbour minus one step, whichever is brighter.
     */
    public static int getLightColor(BlockAndTintGetter level, BlockPos pos) {
        if (level == null || pos == null) return LightTexture.pack(0, 15);
        int sky = level.canSeeSky(pos) ? 15 : 0;
        int block = emission(level, pos);
        for (Direction d : Direction.values()) {
            block = Math.max(block, emission(level, pos.relative(d)) - 1);
        }
        return LightTexture.pack(Math.max(0, Math.min(15, block)), sky);
    }

    private static int emission(BlockAndTintGetter level, BlockPos pos) {
        return level.getBlockState(pos).getLightEmission();
    }

    /** Draws the 12 edges of a box as 24 line vertices. */
    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, double minX, double minY,
            double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        PoseStack.Pose pose = poseStack.last();
        float x0 = (float) minX, y0 = (float) minY, z0 = (float) minZ;
        float x1 = (float) maxX, y1 = (float) maxY, z1 = (float) maxZ;
        // four edges along X
        line(pose, consumer, x0, y0, z0, x1, y0, z0, red, green, blue, alpha);
        line(pose, consumer, x0, y1, z0, x1, y1, z0, red, green, blue, alpha);
        line(pose, consumer, x0, y0, z1, x1, y0, z1, red, green, blue, alpha);
        line(pose, consumer, x0, y1, z1, x1, y1, z1, red, green, blue, alpha);
        // four edges along Y
        line(pose, consumer, x0, y0, z0, x0, y1, z0, red, green, blue, alpha);
        line(pose, consumer, x1, y0, z0, x1, y1, z0, red, green, blue, alpha);
        line(pose, consumer, x0, y0, z1, x0, y1, z1, red, green, blue, alpha);
        line(pose, consumer, x1, y0, z1, x1, y1, z1, red, green, blue, alpha);
        // four edges along Z
        line(pose, consumer, x0, y0, z0, x0, y0, z1, red, green, blue, alpha);
        line(pose, consumer, x1, y0, z0, x1, y0, z1, red, green, blue, alpha);
        line(pose, consumer, x0, y1, z0, x0, y1, z1, red, green, blue, alpha);
        line(pose, consumer, x1, y1, z0, x1, y1, z1, red, green, blue, alpha);
    }

    private static void line(PoseStack.Pose pose, VertexConsumer c, float ax, float ay, float az, float bx, float by,
            float bz, float r, float g, float b, float a) {
        float nx = bx - ax, ny = by - ay, nz = bz - az;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 0) {
            nx /= len; ny /= len; nz /= len;
        }
        c.addVertex(pose, ax, ay, az).setColor(r, g, b, a).setNormal(pose, nx, ny, nz);
        c.addVertex(pose, bx, by, bz).setColor(r, g, b, a).setNormal(pose, nx, ny, nz);
    }
}
