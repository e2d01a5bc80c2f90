/*
 * Builds the quads for the fluid inside a pipe from a list of thin boxes. The constructor counts
 * the enabled faces and decodes the sprite bounds and ARGB tint once, and write() then emits four
 * vertices per enabled face in box order. Each face takes its sprite corners rotated by the
 * quarter-turn count from PipeFlowGeometry.rotForFace, chosen from the box's length axis and flow
 * direction. Every vertex carries the same tint, maximum light and no overlay.
 */
package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;
import dev.engine_room.flywheel.lib.model.QuadMesh;

import java.util.List;

import net.mcreator.indtustrialbuild.client.PipeFlowGeometry;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

import org.joml.Vector4f;
import org.joml.Vector4fc;

/**
 * Malla procedural del fluido de una tubería: un conjunto de cajas
 * delgadas con el sprite de flujo, emitido con la API
 * {@link QuadMesh}/{@link MutableVertexList}. Las UV se rotan por caja a través de
 * {@link PipeFlowGeometry#rotForFace(PipeFlowGeometry.Face, net.minecraft.core.Direction.Axis, boolean)}.
 */
public class TuberiaFluidoMesh implements QuadMesh {
    /**
     * The face flags are read here twice, once when counting in the constructor and again in
     * write(), so the declared vertex count matches only while each box reports the same faces.
     */
    private final List<PipeFlowGeometry.Box> boxes;
    private final int vertexCount;
    /**
     * Sprite bounds in the atlas: su/eu are the U range and sv/ev the V range; corners() picks
     * among these four values.
     */
    private final float su, eu, sv, ev;
    private final float r, g, b, a;
    /**
     * Side the fluid entered from. It may be null, and then a box without its own axis gets no
     * length axis.
     */
    private final Direction entradaDesde;

    public TuberiaFluidoMesh(List<PipeFlowGeometry.Box> boxes, TextureAtlasSprite sprite, int tint, Direction entradaDesde) {
        this.boxes = boxes;
        this.entradaDesde = entradaDesde;
        int faces = 0;
        for (PipeFlowGeometry.Box box : boxes) {
            if (box.faceUp()) faces++;
            if (box.faceDown()) faces++;
            if (box.faceNorth()) faces++;
            if (box.faceSouth()) faces++;
            if (box.faceEast()) faces++;
            if (box.faceWest()) faces++;
        }
        // Four vertices per quad, so write() must make exactly one face() call per flag counted
        // here. For example, two boxes with five faces each give 40.
        this.vertexCount = faces * 4;
        this.su = sprite.getU0();
        this.eu = sprite.getU1();
        this.sv = sprite.getV0();
        this.ev = sprite.getV1();
        // The tint is ARGB, so 0xD8FF8040 decodes to a≈0.847, r=1.0, g≈0.502, b≈0.251.
        this.a = ((tint >> 24) & 0xFF) / 255.0f;
        this.r = ((tint >> 16) & 0xFF) / 255.0f;
        this.g = ((tint >> 8) & 0xFF) / 255.0f;
        this.b = (tint & 0xFF) / 255.0f;
    }

    @Override
    public int vertexCount() {
        return vertexCount;
    }

    @Override
    public void write(MutableVertexList vertexList) {
        // Running vertex index; each face() call returns it advanced by four.
        int i = 0;
        for (PipeFlowGeometry.Box box : boxes) {
            float x0 = box.x0(), y0 = box.y0(), z0 = box.z0();
            float x1 = box.x1(), y1 = box.y1(), z1 = box.z1();
            Direction.Axis axis = box.axis();
            // Caja sin eje propio (centro): se alinea con la entrada.
            Direction.Axis lengthAxis = axis != null ? axis : (entradaDesde != null ? entradaDesde.getAxis() : null);
            // Arms use their own box dir. The center box uses the entry side as its flow direction
            // when one is known, and otherwise neg is false.
            boolean neg = axis != null
                    ? PipeFlowGeometry.flowVaHaciaNegativo(box.dir(), entradaDesde)
                    : (entradaDesde != null && PipeFlowGeometry.flowVaHaciaNegativo(entradaDesde, entradaDesde));

            float[] cUp = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.UP, lengthAxis, neg), su, eu, sv, ev);
            float[] cDown = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.DOWN, lengthAxis, neg), su, eu, sv, ev);
            float[] cNorth = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.NORTH, lengthAxis, neg), su, eu, sv, ev);
            float[] cSouth = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.SOUTH, lengthAxis, neg), su, eu, sv, ev);
            float[] cEast = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.EAST, lengthAxis, neg), su, eu, sv, ev);
            float[] cWest = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.WEST, lengthAxis, neg), su, eu, sv, ev);

            // Faces are emitted in a different order than they are counted, but only the total
            // matters. Corners go round each face counter-clockwise seen from outside, each paired
            // with its UV from corners().
            if (box.faceUp()) i = face(vertexList, i, x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0, 0, 1, 0, cUp[0], cUp[1], cUp[6], cUp[7], cUp[4], cUp[5], cUp[2], cUp[3]);
            // Up and down pass the rotated corners in order 0, 3, 2, 1, the reverse of the side
            // faces, so their UV runs the other way round the quad.
            if (box.faceDown()) i = face(vertexList, i, x0, y0, z1, x0, y0, z0, x1, y0, z0, x1, y0, z1, 0, -1, 0, cDown[0], cDown[1], cDown[6], cDown[7], cDown[4], cDown[5], cDown[2], cDown[3]);
            if (box.faceNorth()) i = face(vertexList, i, x0, y1, z0, x1, y1, z0, x1, y0, z0, x0, y0, z0, 0, 0, -1, cNorth[0], cNorth[1], cNorth[2], cNorth[3], cNorth[4], cNorth[5], cNorth[6], cNorth[7]);
            if (box.faceEast()) i = face(vertexList, i, x1, y1, z0, x1, y1, z1, x1, y0, z1, x1, y0, z0, 1, 0, 0, cEast[0], cEast[1], cEast[2], cEast[3], cEast[4], cEast[5], cEast[6], cEast[7]);
            if (box.faceSouth()) i = face(vertexList, i, x1, y1, z1, x0, y1, z1, x0, y0, z1, x1, y0, z1, 0, 0, 1, cSouth[0], cSouth[1], cSouth[2], cSouth[3], cSouth[4], cSouth[5], cSouth[6], cSouth[7]);
            if (box.faceWest()) i = face(vertexList, i, x0, y1, z1, x0, y1, z0, x0, y0, z0, x0, y0, z1, -1, 0, 0, cWest[0], cWest[1], cWest[2], cWest[3], cWest[4], cWest[5], cWest[6], cWest[7]);
        }
    }

    /**
     * Returns four (u,v) pairs, starting at corner rot&3 of the cycle
     * (su,sv),(eu,sv),(eu,ev),(su,ev). For rot=1 that gives (eu,sv),(eu,ev),(su,ev),(su,sv); the
     * mask also maps rot=-1 to start 3 and rot=5 to start 1.
     */
    private static float[] corners(int rot, float su, float eu, float sv, float ev) {
        float[] cu = {su, eu, eu, su};
        float[] cv = {sv, sv, ev, ev};
        int i0 = rot & 3, i1 = (rot + 1) & 3, i2 = (rot + 2) & 3, i3 = (rot + 3) & 3;
        return new float[]{cu[i0], cv[i0], cu[i1], cv[i1], cu[i2], cv[i2], cu[i3], cv[i3]};
    }

    /**
     * Writes one quad at indices i..i+3 with a shared normal and returns i+4 as the next free
     * index.
     */
    private int face(MutableVertexList vl, int i, float x0, float y0, float z0, float x1, float y1, float z1,
                     float x2, float y2, float z2, float x3, float y3, float z3,
                     float nx, float ny, float nz, float u0, float v0, float u1, float v1, float u2, float v2, float u3, float v3) {
        vert(vl, i, x0, y0, z0, u0, v0, nx, ny, nz);
        vert(vl, i + 1, x1, y1, z1, u1, v1, nx, ny, nz);
        vert(vl, i + 2, x2, y2, z2, u2, v2, nx, ny, nz);
        vert(vl, i + 3, x3, y3, z3, u3, v3, nx, ny, nz);
        return i + 4;
    }

    private void vert(MutableVertexList vl, int i, float x, float y, float z, float u, float v, float nx, float ny, float nz) {
        vl.x(i, x); vl.y(i, y); vl.z(i, z);
        vl.u(i, u); vl.v(i, v);
        vl.normalX(i, nx); vl.normalY(i, ny); vl.normalZ(i, nz);
        vl.r(i, r); vl.g(i, g); vl.b(i, b); vl.a(i, a);
        // Every vertex gets block and sky light of 15, the maximum packed values.
        vl.light(i, LightTexture.pack(15, 15));
        vl.overlay(i, OverlayTexture.NO_OVERLAY);
    }

    /**
     * A radius of 0.9 around the block center exceeds the unit cube's half-diagonal, about 0.866,
     * so every corner of the block lies inside.
     */
    @Override
    public Vector4fc boundingSphere() {
        // Radio generoso para no descartar el fluido (cubre todo el bloque).
        return new Vector4f(0.5F, 0.5F, 0.5F, 0.9F);
    }
}
