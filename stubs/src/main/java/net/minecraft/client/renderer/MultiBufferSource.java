// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out a vertex consumer per render type. */
@FunctionalInterface
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /**
     * The frame's buffer source. Nothing is drawn: each render type gets a counting
     * {@link BufferBuilder}; {@link #endBatch} moves what was counted into the totals kept for
     * inspection ({@link #drawnVertices}, {@link #requestCount}).
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> open = new LinkedHashMap<>();
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();
        private final Map<RenderType, Integer> requests = new LinkedHashMap<>();

        public BufferSource() {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requests.merge(renderType, 1, Integer::sum);
            return open.computeIfAbsent(renderType, rt -> new BufferBuilder(rt.mode(), rt.format()));
        }

        public void endBatch() {
            for (RenderType rt : Map.copyOf(open).keySet()) endBatch(rt);
        }

        public void endBatch(RenderType renderType) {
            BufferBuilder b = open.remove(renderType);
            if (b == null) return;
            drawn.merge(renderType, b.vertexCount(), Integer::sum);
        }

        /** Vertices counted for a render type, ended or not. */
        public int vertexCount(RenderType renderType) {
            BufferBuilder b = open.get(renderType);
            return drawn.getOrDefault(renderType, 0) + (b == null ? 0 : b.vertexCount());
        }

        /** Vertices counted for every render type, ended or not. */
        public int totalVertexCount() {
            int n = 0;
            for (RenderType rt : requests.keySet()) n += vertexCount(rt);
            return n;
        }

        /** Vertices of ended batches, per render type. */
        public Map<RenderType, Integer> drawnVertices() {
            return Collections.unmodifiableMap(drawn);
        }

        /** How often each render type's buffer was asked for. */
        public Map<RenderType, Integer> requestCount() {
            return Collections.unmodifiableMap(requests);
        }
    }
}
