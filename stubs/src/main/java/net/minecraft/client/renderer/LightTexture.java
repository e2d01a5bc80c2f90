// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

/** Packed light values: block light in bits 4-7, sky light in bits 20-23. */
public class LightTexture {
    public static final int FULL_BRIGHT = 0xF000F0;

    public static int pack(int blockLight, int skyLight) {
        return (blockLight & 0xF) << 4 | (skyLight & 0xF) << 20;
    }

    public static int block(int packedLight) {
        return (packedLight >> 4) & 0xF;
    }

    public static int sky(int packedLight) {
        return (packedLight >> 20) & 0xF;
    }
}
