// Stand-in for Minecraft (net.minecraft.client.renderer.texture), written from this mod's calls.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * A texture atlas without pixels: each sprite asked for gets the next free 16x16 cell of a
 * 1024x1024 sheet (64x64 cells), so every sprite has its own, stable UV rectangle.
 */
public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_PARTICLES = ResourceLocation.withDefaultNamespace("textures/atlas/particles.png");
    private static final int CELLS = 64;

    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public TextureAtlas(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation location() {
        return location;
    }

    public synchronized TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            int i = sprites.size();
            if (i >= CELLS * CELLS) i = CELLS * CELLS - 1;
            float cell = 1f / CELLS;
            float u0 = (i % CELLS) * cell, v0 = (i / CELLS) * cell;
            return new TextureAtlasSprite(location, n, u0, u0 + cell, v0, v0 + cell);
        });
    }
}
