// Stand-in for Minecraft (net.minecraft.client.renderer.texture), written from this mod's calls.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates (hurt flash / white flash); only the neutral value is used. */
public class OverlayTexture {
    public static final int NO_WHITE_U = 0;
    public static final int WHITE_OVERLAY_V = 10;
    public static final int NO_OVERLAY = pack(NO_WHITE_U, WHITE_OVERLAY_V);

    public static int pack(int u, int v) {
        return u | v << 16;
    }
}
