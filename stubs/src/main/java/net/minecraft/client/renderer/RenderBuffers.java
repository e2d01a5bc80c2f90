// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

/** Holds the client's main buffer source. */
public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource;

    public RenderBuffers() {
        this(new MultiBufferSource.BufferSource());
    }

    public RenderBuffers(MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }
}
