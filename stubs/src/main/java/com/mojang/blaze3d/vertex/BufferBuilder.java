// Stand-in for Minecraft (com.mojang.blaze3d.vertex), written from this mod's calls.
package com.mojang.blaze3d.vertex;

/**
 * A vertex sink that draws nothing: it counts the vertices it receives and keeps the bounds of
 * their positions and the attributes of the last vertex, so a run can see what was drawn.
 */
public class BufferBuilder implements VertexConsumer {
    private final VertexFormat.Mode mode;
    private final VertexFormat format;
    private int vertexCount;
    private float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY, minZ = Float.POSITIVE_INFINITY;
    private float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY, maxZ = Float.NEGATIVE_INFINITY;
    private int lastColor = 0xFFFFFFFF;
    private int lastLight;
    private float lastU, lastV;

    public BufferBuilder(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        vertexCount++;
        minX = Math.min(minX, x); minY = Math.min(minY, y); minZ = Math.min(minZ, z);
        maxX = Math.max(maxX, x); maxY = Math.max(maxY, y); maxZ = Math.max(maxZ, z);
        return this;
    }

    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        lastColor = (clamp(alpha) << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        lastU = u;
        lastV = v;
        return this;
    }

    @Override
    public VertexConsumer setUv1(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer setUv2(int u, int v) {
        lastLight = (u & 0xFFFF) | ((v & 0xFFFF) << 16);
        return this;
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        return this;
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }

    public VertexFormat.Mode mode() {
        return mode;
    }

    public VertexFormat format() {
        return format;
    }

    /** Vertices received since creation. */
    public int vertexCount() {
        return vertexCount;
    }

    public int lastColor() {
        return lastColor;
    }

    public int lastLight() {
        return lastLight;
    }

    public float lastU() {
        return lastU;
    }

    public float lastV() {
        return lastV;
    }

    /** Bounds of every vertex position received, {minX, minY, minZ, maxX, maxY, maxZ}; null when empty. */
    public float[] bounds() {
        return vertexCount == 0 ? null : new float[] {minX, minY, minZ, maxX, maxY, maxZ};
    }
}
