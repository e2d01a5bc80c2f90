package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;
import dev.engine_room.flywheel.lib.model.QuadMesh;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Vector4f;
import org.joml.Vector4fc;

/**
 * Modelo procedural de la tuberia que cuelga DEBAJO de la bomba: un cilindro
 * de 8 lados por cada bloque de profundidad, una abrazadera mas ancha cada 4
 * bloques y un remate tapado arriba y abajo en el extremo inferior.
 */
public class BombaTuberiaMesh implements QuadMesh {

    private static final int LADOS = 8;
    private static final float R = 0.13f;
    /**
     * The clamp is 0.04 wider than the pipe (0.17 against 0.13), so it stands out all round.
     */
    private static final float R_ABRAZADERA = 0.17f;
    /** Centro horizontal fijo (mitad exacta del bloque). */
    private static final float CX = 0.5f;
    private static final float CZ = 0.5f;

    private final int profundidad;
    private final float su, eu, sv, ev;
    private final List<float[]> verts = new ArrayList<>();

    /** @param profundidad numero de bloques de tuberia bajo la bomba (> 0).
     *  @param sprite textura de la tuberia. */
    public BombaTuberiaMesh(int profundidad, TextureAtlasSprite sprite) {
        // Every vertex is built here, once, into verts, and write only copies them out.
        this.profundidad = profundidad;
        this.su = sprite.getU0();
        this.eu = sprite.getU1();
        this.sv = sprite.getV0();
        this.ev = sprite.getV1();
        armar();
    }

    private void armar() {
        float arriba = 0.02f;                    // toca la cara de abajo del bloque de la bomba
        // Example: profundidad 3 gives abajo = -2.4, so the pipe runs from 0.02 down to -2.4.
        float abajo = -profundidad + 0.6f;       // ~60% del bloque inferior

        // Tramos de un bloque hasta el fondo
        for (float y = arriba; y > abajo; y -= 1.0f) {
            float y0 = y;
            // Only the last piece is clamped. For depth 3 the pieces are 0.02..-0.98, -0.98..-1.98
            // and -1.98..-2.4.
            float y1 = Math.max(abajo, y - 1.0f);
            cilindro(R, y0, y1, true);
        }
        // Abrazadera cada 4 bloques
        for (int k = 4; k < profundidad; k += 4) {
            // Each clamp is 0.16 tall and centred on y = -k. k stays strictly below profundidad,
            // so depth 8 gets a clamp only at k=4.
            cilindro(R_ABRAZADERA, -k + 0.08f, -k - 0.08f, false);
        }
        // Remate del extremo inferior, tapado por ambos lados
        cilindro(R_ABRAZADERA, abajo + 0.25f, abajo, false);
        // The end piece is open at both ends, so it gets a cap at its bottom (facing down) and at
        // its top (facing up).
        tapa(R_ABRAZADERA, abajo, false);
        tapa(R_ABRAZADERA, abajo + 0.25f, true);
    }

    /** @param tramo true = estira el alto de la textura segun la altura del
     *               cilindro; false = franja fija del 15% de la textura. */
    private void cilindro(float r, float y0, float y1, boolean tramo) {
        // For a pipe piece, V stretches by the piece's height: a full block uses the whole sprite,
        // and the 0.42 end piece uses 42% of it.
        float v1 = tramo ? sv + (ev - sv) * (y0 - y1) : sv + (ev - sv) * 0.15f;
        for (int k = 0; k < LADOS; k++) {
            double a0 = 2 * Math.PI * k / LADOS;
            double a1 = 2 * Math.PI * (k + 1) / LADOS;
            // The normal points along the middle angle of each side, so each of the 8 faces is
            // shaded flat.
            double am = (a0 + a1) / 2;
            float x0 = CX + r * (float) Math.cos(a0), z0 = CZ + r * (float) Math.sin(a0);
            float x1 = CX + r * (float) Math.cos(a1), z1 = CZ + r * (float) Math.sin(a1);
            float nx = (float) Math.cos(am), nz = (float) Math.sin(am);
            // U is split into eighths around the ring, so the sprite wraps once around the pipe.
            float u0 = su + (eu - su) * k / LADOS;
            float u1 = su + (eu - su) * (k + 1) / LADOS;
            v(x1, y0, z1, u1, sv, nx, 0, nz);
            v(x1, y1, z1, u1, v1, nx, 0, nz);
            v(x0, y1, z0, u0, v1, nx, 0, nz);
            v(x0, y0, z0, u0, sv, nx, 0, nz);
        }
    }

    private void tapa(float r, float y, boolean arriba) {
        float mu = (su + eu) / 2, mv = (sv + ev) / 2;
        // k steps by 2 and each quad joins the centre to 3 rim points, so 4 quads close the
        // 8-sided disc. This needs LADOS to be even.
        for (int k = 0; k < LADOS; k += 2) {
            float[] xs = new float[3], zs = new float[3];
            for (int j = 0; j < 3; j++) {
                double a = 2 * Math.PI * (k + j) / LADOS;
                xs[j] = CX + r * (float) Math.cos(a);
                zs[j] = CZ + r * (float) Math.sin(a);
            }
            float ny = arriba ? 1 : -1;
            // The top cap lists its rim points in the reverse order of the bottom cap, so each
            // faces the direction of its ny.
            if (arriba) {
                v(CX, y, CZ, mu, mv, 0, ny, 0);
                v(xs[2], y, zs[2], eu, ev, 0, ny, 0);
                v(xs[1], y, zs[1], eu, sv, 0, ny, 0);
                v(xs[0], y, zs[0], su, sv, 0, ny, 0);
            } else {
                v(CX, y, CZ, mu, mv, 0, ny, 0);
                v(xs[0], y, zs[0], su, sv, 0, ny, 0);
                v(xs[1], y, zs[1], eu, sv, 0, ny, 0);
                v(xs[2], y, zs[2], eu, ev, 0, ny, 0);
            }
        }
    }

    /**
     * The layout is x, y, z, u, v, nx, ny, nz, which is the order write reads by index.
     */
    private void v(float x, float y, float z, float u, float v, float nx, float ny, float nz) {
        verts.add(new float[]{x, y, z, u, v, nx, ny, nz});
    }

    @Override
    public int vertexCount() {
        return verts.size();
    }

    @Override
    public void write(MutableVertexList vl) {
        // Luz fija al maximo (15,15) en vez de la luz ambiente.
        int l = LightTexture.pack(15, 15);
        for (int i = 0; i < verts.size(); i++) {
            float[] d = verts.get(i);
            vl.x(i, d[0]);
            vl.y(i, d[1]);
            vl.z(i, d[2]);
            vl.u(i, d[3]);
            vl.v(i, d[4]);
            vl.normalX(i, d[5]);
            vl.normalY(i, d[6]);
            vl.normalZ(i, d[7]);
            vl.r(i, 1f);
            vl.g(i, 1f);
            vl.b(i, 1f);
            vl.a(i, 1f);
            vl.light(i, l);
            vl.overlay(i, OverlayTexture.NO_OVERLAY);
        }
    }

    @Override
    public Vector4fc boundingSphere() {
        // Example: depth 4 gives centre y = -2 and radius 3, which covers the mesh from 0.02 down
        // to -3.4.
        return new Vector4f(0.5f, -profundidad * 0.5f, 0.5f, profundidad * 0.5f + 1f);
    }
}
