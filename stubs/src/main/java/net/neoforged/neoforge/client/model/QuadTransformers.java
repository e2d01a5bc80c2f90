// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.model;

import com.mojang.math.Transformation;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Ready-made quad transformers. */
public final class QuadTransformers {
    private QuadTransformers() {
    }

    /** Moves every vertex position by the transformation's matrix and turns the normals with it. */
    public static IQuadTransformer applying(Transformation transform) {
        if (transform.isIdentity()) return quad -> {
        };
        Matrix4f matrix = new Matrix4f(transform.getMatrix());
        Matrix3f normalMatrix = new Matrix3f(matrix).invert().transpose();
        return quad -> {
            int[] vertices = quad.getVertices();
            for (int base = 0; base + IQuadTransformer.STRIDE <= vertices.length; base += IQuadTransformer.STRIDE) {
                int p = base + IQuadTransformer.POSITION;
                Vector4f pos = new Vector4f(Float.intBitsToFloat(vertices[p]), Float.intBitsToFloat(vertices[p + 1]),
                        Float.intBitsToFloat(vertices[p + 2]), 1f);
                // Unlike NeoForge, which divides the transformed position by its w, this stub
                // writes x, y and z back as the matrix leaves them; the two agree whenever the
                // matrix keeps w at 1, as an affine one does.
                matrix.transform(pos);
                vertices[p] = Float.floatToRawIntBits(pos.x());
                vertices[p + 1] = Float.floatToRawIntBits(pos.y());
                vertices[p + 2] = Float.floatToRawIntBits(pos.z());

                int packed = vertices[base + IQuadTransformer.NORMAL];
                Vector3f normal = new Vector3f(((byte) packed) / 127f, ((byte) (packed >> 8)) / 127f,
                        ((byte) (packed >> 16)) / 127f);
                if (normal.lengthSquared() > 0f) {
                    normalMatrix.transform(normal);
                    normal.normalize();
                    vertices[base + IQuadTransformer.NORMAL] = (packed & 0xFF000000)
                            | ((((byte) Math.round(normal.z() * 127f)) & 0xFF) << 16)
                            | ((((byte) Math.round(normal.y() * 127f)) & 0xFF) << 8)
                            | (((byte) Math.round(normal.x() * 127f)) & 0xFF);
                }
            }
        };
    }
}
