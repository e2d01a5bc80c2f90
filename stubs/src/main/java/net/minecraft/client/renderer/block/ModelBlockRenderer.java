// Stand-in for Minecraft (net.minecraft.client.renderer.block), written from this mod's calls.
package net.minecraft.client.renderer.block;

import javax.annotation.Nullable;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

/** Writes a baked model's quads (4 vertices each) into a vertex consumer; flat lighting only. */
public class ModelBlockRenderer {
    private static final Direction[] SIDES_AND_NULL = sidesAndNull();

    private static Direction[] sidesAndNull() {
        Direction[] all = Direction.values();
        Direction[] out = new Direction[all.length + 1];
        System.arraycopy(all, 0, out, 0, all.length);
        return out;
    }

    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, @Nullable BlockState state, BakedModel model,
            float red, float green, float blue, int packedLight, int packedOverlay, ModelData modelData,
            @Nullable RenderType renderType) {
        // The random source is seeded once and shared by all seven getQuads calls, whereas
        // Minecraft reseeds it with 42 before each call.
        RandomSource random = RandomSource.create(42L);
        for (Direction side : SIDES_AND_NULL) {
            for (BakedQuad quad : model.getQuads(state, side, random, modelData, renderType)) {
                // Every quad is coloured with red, green and blue, unclamped, whatever its tint
                // index, whereas Minecraft uses them clamped to 0..1 only for tinted quads and
                // white for the rest.
                putQuad(pose, consumer, quad, red, green, blue, 1f, packedLight, packedOverlay);
            }
        }
    }

    /** Emits the 4 vertices of a quad transformed by the pose. */
    static void putQuad(PoseStack.Pose pose, VertexConsumer consumer, BakedQuad quad, float red, float green,
            float blue, float alpha, int packedLight, int packedOverlay) {
        int[] v = quad.getVertices();
        Direction d = quad.getDirection();
        float nx = d == null ? 0 : d.getStepX(), ny = d == null ? 1 : d.getStepY(), nz = d == null ? 0 : d.getStepZ();
        int vertices = Math.min(4, v.length / BakedQuad.VERTEX_STRIDE);
        Vector3f p = new Vector3f();
        for (int i = 0; i < vertices; i++) {
            int o = i * BakedQuad.VERTEX_STRIDE;
            p.set(Float.intBitsToFloat(v[o]), Float.intBitsToFloat(v[o + 1]), Float.intBitsToFloat(v[o + 2]));
            consumer.addVertex(pose, p.x, p.y, p.z)
                    .setColor(red, green, blue, alpha)
                    .setUv(Float.intBitsToFloat(v[o + 4]), Float.intBitsToFloat(v[o + 5]))
                    .setOverlay(packedOverlay)
                    .setLight(packedLight)
                    .setNormal(pose, nx, ny, nz);
        }
    }
}
