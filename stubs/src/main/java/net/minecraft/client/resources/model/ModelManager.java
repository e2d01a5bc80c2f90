// Stand-in for Minecraft (net.minecraft.client.resources.model), written from this mod's calls.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

/**
 * The baked models by id. There are no model files here, so every model is a plain unit cube whose
 * faces use the sprite named after the model (block/<path> or item/<path>); ids nothing registered
 * and no block or item stands behind ("standalone" ones not registered) get the missing model.
 * Block-state and item models are baked on first use; additional models are baked by
 * {@link #bakeModels} (host hook, between ModelEvent.RegisterAdditional and ModifyBakingResult).
 */
public class ModelManager {
    public static final ResourceLocation MISSING_SPRITE = ResourceLocation.withDefaultNamespace("missingno");

    private final Map<ModelResourceLocation, BakedModel> bakedRegistry = new ConcurrentHashMap<>();
    private final Map<ResourceLocation, TextureAtlas> atlases = new ConcurrentHashMap<>();
    private final BlockModelShaper blockModelShaper;
    private final BakedModel missingModel;

    public ModelManager() {
        this.blockModelShaper = new BlockModelShaper(this);
        this.missingModel = cube(getAtlas(TextureAtlas.LOCATION_BLOCKS).getSprite(MISSING_SPRITE));
    }

    public BakedModel getModel(ModelResourceLocation location) {
        BakedModel m = bakedRegistry.get(location);
        if (m != null) return m;
        if (ModelResourceLocation.STANDALONE_VARIANT.equals(location.variant())) return missingModel;
        return bakedRegistry.computeIfAbsent(location, this::bakeDefault);
    }

    public BakedModel getMissingModel() {
        return missingModel;
    }

    public TextureAtlas getAtlas(ResourceLocation location) {
        return atlases.computeIfAbsent(location, TextureAtlas::new);
    }

    public BlockModelShaper getBlockModelShaper() {
        return blockModelShaper;
    }

    /**
     * Host hook: bakes the additional (standalone) models and returns the live id -> model map, to be
     * handed to ModelEvent.ModifyBakingResult; entries put into it replace the baked models.
     */
    public Map<ModelResourceLocation, BakedModel> bakeModels(Collection<ModelResourceLocation> additional) {
        for (ModelResourceLocation id : additional) bakedRegistry.computeIfAbsent(id, this::bakeDefault);
        return bakedRegistry;
    }

    private BakedModel bakeDefault(ModelResourceLocation location) {
        ResourceLocation id = location.id();
        String path = id.getPath();
        if (!path.contains("/")) {
            path = (ModelResourceLocation.INVENTORY_VARIANT.equals(location.variant()) ? "item/" : "block/") + path;
        }
        return cube(getAtlas(TextureAtlas.LOCATION_BLOCKS).getSprite(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), path)));
    }

    /** A unit cube whose 6 faces are culled quads using one sprite. */
    private static BakedModel cube(TextureAtlasSprite sprite) {
        Map<Direction, List<BakedQuad>> faces = new EnumMap<>(Direction.class);
        for (Direction d : Direction.values()) {
            List<BakedQuad> l = new ArrayList<>(1);
            l.add(face(d, sprite));
            faces.put(d, l);
        }
        return new SimpleBakedModel(List.of(), faces, true, true, true, sprite, ItemOverrides.EMPTY);
    }

    private static BakedQuad face(Direction d, TextureAtlasSprite s) {
        float[][] c = switch (d) {
            case DOWN -> new float[][] {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}};
            case UP -> new float[][] {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}};
            case NORTH -> new float[][] {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}};
            case SOUTH -> new float[][] {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}};
            case WEST -> new float[][] {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}};
            case EAST -> new float[][] {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}};
        };
        float[][] uv = {{s.getU0(), s.getV0()}, {s.getU0(), s.getV1()}, {s.getU1(), s.getV1()}, {s.getU1(), s.getV0()}};
        // normal: the face direction as signed bytes scaled to 127
        int normal = ((d.getStepX() * 127) & 0xFF) | ((d.getStepY() * 127) & 0xFF) << 8 | ((d.getStepZ() * 127) & 0xFF) << 16;
        int[] v = new int[4 * BakedQuad.VERTEX_STRIDE];
        for (int i = 0; i < 4; i++) {
            int o = i * BakedQuad.VERTEX_STRIDE;
            v[o] = Float.floatToRawIntBits(c[i][0]);
            v[o + 1] = Float.floatToRawIntBits(c[i][1]);
            v[o + 2] = Float.floatToRawIntBits(c[i][2]);
            v[o + 3] = -1;
            v[o + 4] = Float.floatToRawIntBits(uv[i][0]);
            v[o + 5] = Float.floatToRawIntBits(uv[i][1]);
            v[o + 6] = 0;
            v[o + 7] = normal;
        }
        return new BakedQuad(v, -1, d, s, true);
    }
}
