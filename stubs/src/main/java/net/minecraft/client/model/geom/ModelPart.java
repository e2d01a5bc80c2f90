// Stand-in for Minecraft (net.minecraft.client.model.geom), written from this mod's calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * A node of a model tree: pose fields the renderers animate, cubes and named children.
 * Rendering writes 4 vertices per cube face (6 faces per cube) to the consumer.
 */
public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    public boolean skipDraw;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        xRot = pose.xRot;
        yRot = pose.yRot;
        zRot = pose.zRot;
        xScale = yScale = zScale = 1.0F;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        render(poseStack, buffer, packedLight, packedOverlay, -1);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw) {
            PoseStack.Pose pose = poseStack.last();
            for (Cube cube : cubes) cube.compile(pose, buffer, packedLight, packedOverlay, color);
        }
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    /** Applies this part's offset (pixels -> blocks), rotation (Z, Y, X) and scale. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) poseStack.scale(xScale, yScale, zScale);
    }

    /** Number of cubes in this part and all its children (inspection). */
    public int cubeCount() {
        int n = cubes.size();
        for (ModelPart c : children.values()) n += c.cubeCount();
        return n;
    }

    /** A box of 6 textured faces; positions in model pixels. */
    public static class Cube {
        private final float[][][] faces; // [face][vertex]{x, y, z, u, v}
        private final float[][] normals; // [face]{x, y, z}
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(int texU, int texV, float originX, float originY, float originZ, float dimX, float dimY,
                float dimZ, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            minX = originX - growX;
            minY = originY - growY;
            minZ = originZ - growZ;
            maxX = originX + dimX + growX;
            maxY = originY + dimY + growY;
            maxZ = originZ + dimZ + growZ;
            // With mirror the X bounds swap and only the two X-facing normals flip, but each face
            // keeps its vertex order, whereas Minecraft's mirrored polygons also reverse their
            // vertex order.
            float x0 = mirror ? maxX : minX, x1 = mirror ? minX : maxX;
            float u = texU, v = texV, dx = dimX, dy = dimY, dz = dimZ;
            // box UV layout: the top row holds up/down, the row under it west, north, east, south
            float[][] corners = {
                    {x0, minY, minZ}, {x1, minY, minZ}, {x1, maxY, minZ}, {x0, maxY, minZ},
                    {x0, minY, maxZ}, {x1, minY, maxZ}, {x1, maxY, maxZ}, {x0, maxY, maxZ}};
            faces = new float[6][][];
            normals = new float[6][];
            // down (-Y): 5 4 0 1
            faces[0] = quad(corners, new int[] {5, 4, 0, 1}, u + dz + dx, v, u + dz + dx + dx, v + dz, texWidth, texHeight);
            normals[0] = new float[] {0, -1, 0};
            // up (+Y): 2 3 7 6
            faces[1] = quad(corners, new int[] {2, 3, 7, 6}, u + dz, v, u + dz + dx, v + dz, texWidth, texHeight);
            normals[1] = new float[] {0, 1, 0};
            // west (-X): 0 4 7 3
            faces[2] = quad(corners, new int[] {0, 4, 7, 3}, u, v + dz, u + dz, v + dz + dy, texWidth, texHeight);
            normals[2] = new float[] {-1, 0, 0};
            // north (-Z): 1 0 3 2
            faces[3] = quad(corners, new int[] {1, 0, 3, 2}, u + dz, v + dz, u + dz + dx, v + dz + dy, texWidth, texHeight);
            normals[3] = new float[] {0, 0, -1};
            // east (+X): 5 1 2 6
            faces[4] = quad(corners, new int[] {5, 1, 2, 6}, u + dz + dx, v + dz, u + dz + dx + dz, v + dz + dy, texWidth, texHeight);
            normals[4] = new float[] {1, 0, 0};
            // south (+Z): 4 5 6 7
            faces[5] = quad(corners, new int[] {4, 5, 6, 7}, u + dz + dx + dz, v + dz, u + 2 * dz + 2 * dx, v + dz + dy, texWidth, texHeight);
            normals[5] = new float[] {0, 0, 1};
            if (mirror) {
                normals[2][0] = 1;
                normals[4][0] = -1;
            }
        }

        private static float[][] quad(float[][] corners, int[] idx, float u0, float v0, float u1, float v1,
                float texWidth, float texHeight) {
            float[][] uv = {{u1, v0}, {u0, v0}, {u0, v1}, {u1, v1}};
            float[][] out = new float[4][];
            for (int i = 0; i < 4; i++) {
                float[] c = corners[idx[i]];
                out[i] = new float[] {c[0], c[1], c[2], uv[i][0] / texWidth, uv[i][1] / texHeight};
            }
            return out;
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            Vector3f p = new Vector3f();
            for (int f = 0; f < 6; f++) {
                float[] n = normals[f];
                for (float[] vtx : faces[f]) {
                    p.set(vtx[0] / 16.0F, vtx[1] / 16.0F, vtx[2] / 16.0F);
                    buffer.addVertex(pose, p.x, p.y, p.z)
                            .setColor(color)
                            .setUv(vtx[3], vtx[4])
                            .setOverlay(packedOverlay)
                            .setLight(packedLight)
                            .setNormal(pose, n[0], n[1], n[2]);
                }
            }
        }
    }
}
