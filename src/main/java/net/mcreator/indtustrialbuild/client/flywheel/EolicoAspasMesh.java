package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;
import dev.engine_room.flywheel.lib.model.QuadMesh;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Vector4f;
import org.joml.Vector4fc;

/**
 * Modelo procedural de las 4 aspas del molino de viento, a 90 grados entre
 * si, en PLANO XY.
 *
 * <p>Cada aspa es una caja plana de ANCHO x radio x 0.06 con 4 caras: las 2
 * grandes (frente/dorso) y los 2 cantos laterales, todas con la textura
 * completa.</p>
 */
public class EolicoAspasMesh implements QuadMesh {

    private static final float ANCHO = 0.3f;

    private final float radio;
    private final float su, eu, sv, ev;

    /**
     * radio is the blade length from the hub. Only the sprite's UV bounds are kept, and the
     * vertices are recomputed on every write.
     */
    public EolicoAspasMesh(float radio, TextureAtlasSprite sprite) {
        this.radio = radio;
        this.su = sprite.getU0();
        this.eu = sprite.getU1();
        this.sv = sprite.getV0();
        this.ev = sprite.getV1();
    }

    @Override
    public int vertexCount() {
        // 4 blades × 4 faces × 4 vertices = 64. This must match the number of vertices write
        // produces.
        return 4 * 16;
    }

    @Override
    public void write(MutableVertexList vertexList) {
        int i = 0;
        for (int aspa = 0; aspa < 4; aspa++) {
            // The blades sit at 0, 90, 180 and 270 degrees around the Z axis.
            double ang = Math.toRadians(aspa * 90.0);
            float cos = (float) Math.cos(ang);
            float sin = (float) Math.sin(ang);
            i = writeAspa(vertexList, i, cos, sin);
        }
    }

    /**
     * Caja plana local: x en [-ANCHO/2, ANCHO/2], y en [0, radio], z en
     * [-0.03, 0.03].
     */
    private int writeAspa(MutableVertexList vl, int i, float cos, float sin) {
        // Each blade starts at y = 0, so all four meet at the local origin, which is the hub.
        float x1 = -ANCHO / 2, x2 = ANCHO / 2;
        float y1 = 0, y2 = radio;
        float zF = -0.03f, zA = 0.03f;
        // frente (z-)
        i = face(vl, i, x1, y2, zF, x2, y2, zF, x2, y1, zF, x1, y1, zF,
                su, sv, eu, sv, eu, ev, su, ev, 0, 0, -1, cos, sin);
        // dorso (z+)
        i = face(vl, i, x1, y1, zA, x2, y1, zA, x2, y2, zA, x1, y2, zA,
                su, ev, eu, ev, eu, sv, su, sv, 0, 0, 1, cos, sin);
        // canto x+
        i = face(vl, i, x2, y2, zF, x2, y2, zA, x2, y1, zA, x2, y1, zF,
                su, sv, eu, sv, eu, ev, su, ev, 1, 0, 0, cos, sin);
        // canto x-
        i = face(vl, i, x1, y1, zF, x1, y1, zA, x1, y2, zA, x1, y2, zF,
                su, ev, eu, ev, eu, sv, su, sv, -1, 0, 0, cos, sin);
        return i;
    }

    private int face(MutableVertexList vl, int i,
                     float x0, float y0, float z0,
                     float x1, float y1, float z1,
                     float x2, float y2, float z2,
                     float x3, float y3, float z3,
                     float u0, float v0, float u1, float v1,
                     float u2, float v2, float u3, float v3,
                     float nx, float ny, float nz,
                     float cos, float sin) {
        // The four vertices take slots i to i+3, and the return value is the slot where the next
        // face starts.
        vert(vl, i, x0, y0, z0, u0, v0, nx, ny, nz, cos, sin);
        vert(vl, i + 1, x1, y1, z1, u1, v1, nx, ny, nz, cos, sin);
        vert(vl, i + 2, x2, y2, z2, u2, v2, nx, ny, nz, cos, sin);
        vert(vl, i + 3, x3, y3, z3, u3, v3, nx, ny, nz, cos, sin);
        return i + 4;
    }

    private void vert(MutableVertexList vl, int i,
                      float x, float y, float z, float u, float v,
                      float nx, float ny, float nz,
                      float cos, float sin) {
        // Rotar en Z alrededor del origen local; las normales rotan igual.
        float rx = x * cos - y * sin;
        float ry = x * sin + y * cos;
        float rnx = nx * cos - ny * sin;
        float rny = nx * sin + ny * cos;
        vl.x(i, rx);
        vl.y(i, ry);
        // The rotation is about Z, so z and the normal's z component pass through unchanged.
        vl.z(i, z);
        vl.u(i, u);
        vl.v(i, v);
        vl.normalX(i, rnx);
        vl.normalY(i, rny);
        vl.normalZ(i, nz);
        vl.r(i, 1f);
        vl.g(i, 1f);
        vl.b(i, 1f);
        vl.a(i, 1f);
        // Luz fija al maximo en vez de la luz del bloque.
        vl.light(i, LightTexture.pack(15, 15));
        vl.overlay(i, OverlayTexture.NO_OVERLAY);
    }

    /**
     * Example: radio 2 gives a sphere of radius 2.5 around the hub.
     */
    @Override
    public Vector4fc boundingSphere() {
        // Centrada en el origen local: cubre el circulo de las aspas con margen.
        return new Vector4f(0, 0, 0, radio + 0.5f);
    }
}
