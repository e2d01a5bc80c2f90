// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.renderer.block.model.BakedQuad;

/** Rewrites the vertex data of baked quads. */
@FunctionalInterface
public interface IQuadTransformer {
    /** Ints per vertex in BakedQuad vertex data, and the offsets of position and normal in it. */
    int STRIDE = BakedQuad.VERTEX_STRIDE;
    int POSITION = 0;
    int NORMAL = 7;

    /** Transforms the quad's vertex data in place. */
    void processInPlace(BakedQuad quad);

    /** A new quad with transformed copies of the vertices; the original is left unchanged. */
    default BakedQuad process(BakedQuad quad) {
        BakedQuad copy = new BakedQuad(quad.getVertices().clone(), quad.getTintIndex(), quad.getDirection(),
                quad.getSprite(), quad.isShade(), quad.hasAmbientOcclusion());
        processInPlace(copy);
        return copy;
    }
}
