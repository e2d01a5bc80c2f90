package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;
import dev.engine_room.flywheel.lib.model.QuadMesh;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Vector4f;
import org.joml.Vector4fc;

/**
 * Malla del fluido del tanque: un cubo unidad de 0 a 1 con el sprite quieto del fluido en sus
 * 6 caras y el tinte ARGB del fluido. {@link TanqueFluidoVisual} lo traslada al margen y lo
 * escala al tamaño del multibloque y a la altura del llenado.
 */
public class TanqueFluidoMesh implements QuadMesh {
    private final float su, eu, sv, ev;
    private final float r, g, b, a;

    public TanqueFluidoMesh(TextureAtlasSprite sprite, int tint) {
        this.su = sprite.getU0();
        this.eu = sprite.getU1();
        this.sv = sprite.getV0();
        this.ev = sprite.getV1();
        // ARGB: 0xFF3F76E4 da a=1, r≈0.25, g≈0.46, b≈0.89.
        this.a = ((tint >> 24) & 0xFF) / 255.0f;
        this.r = ((tint >> 16) & 0xFF) / 255.0f;
        this.g = ((tint >> 8) & 0xFF) / 255.0f;
        this.b = (tint & 0xFF) / 255.0f;
    }

    @Override
    public int vertexCount() {
        // 6 caras × 4 vértices; debe coincidir con lo que escribe write.
        return 24;
    }

    @Override
    public void write(MutableVertexList vl) {
        // Cada cara en sentido antihorario vista desde fuera, como las del TanqueFluidoRenderer.
        int i = 0;
        // arriba (y=1) y abajo (y=0)
        i = face(vl, i, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0);
        i = face(vl, i, 0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, -1, 0);
        // norte (z=0) y sur (z=1)
        i = face(vl, i, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, -1);
        i = face(vl, i, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 0, 0, 1);
        // oeste (x=0) y este (x=1)
        i = face(vl, i, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, -1, 0, 0);
        face(vl, i, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 0);
    }

    /**
     * Escribe un quad en i..i+3 con el sprite completo (su,sv) (eu,sv) (eu,ev) (su,ev) y devuelve
     * el siguiente índice libre.
     */
    private int face(MutableVertexList vl, int i,
                     float x0, float y0, float z0, float x1, float y1, float z1,
                     float x2, float y2, float z2, float x3, float y3, float z3,
                     float nx, float ny, float nz) {
        vert(vl, i, x0, y0, z0, su, sv, nx, ny, nz);
        vert(vl, i + 1, x1, y1, z1, eu, sv, nx, ny, nz);
        vert(vl, i + 2, x2, y2, z2, eu, ev, nx, ny, nz);
        vert(vl, i + 3, x3, y3, z3, su, ev, nx, ny, nz);
        return i + 4;
    }

    private void vert(MutableVertexList vl, int i, float x, float y, float z, float u, float v,
                      float nx, float ny, float nz) {
        vl.x(i, x); vl.y(i, y); vl.z(i, z);
        vl.u(i, u); vl.v(i, v);
        vl.normalX(i, nx); vl.normalY(i, ny); vl.normalZ(i, nz);
        vl.r(i, r); vl.g(i, g); vl.b(i, b); vl.a(i, a);
        // Luz máxima, como el resto de mallas del mod.
        vl.light(i, LightTexture.pack(15, 15));
        vl.overlay(i, OverlayTexture.NO_OVERLAY);
    }

    /**
     * Centro del cubo y radio 0.9, algo más que su media diagonal (≈0.866).
     */
    @Override
    public Vector4fc boundingSphere() {
        return new Vector4f(0.5F, 0.5F, 0.5F, 0.9F);
    }
}
