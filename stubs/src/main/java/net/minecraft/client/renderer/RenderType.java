// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

/**
 * A render type: name, vertex format, primitive mode and the state pieces. Factories return one
 * instance per distinct argument, so buffers group by render type like in the game.
 */
public abstract class RenderType extends RenderStateShard {
    /**
     * The block layers in this stub have empty composite states, while Minecraft's also set a
     * shader, the block atlas texture and the lightmap, so only their names, formats and modes can
     * be compared.
     */
    private static final RenderType SOLID = new CompositeRenderType("solid", DefaultVertexFormat.BLOCK,
            VertexFormat.Mode.QUADS, 4194304, true, false, CompositeState.builder().createCompositeState(true));
    private static final RenderType CUTOUT_MIPPED = new CompositeRenderType("cutout_mipped", DefaultVertexFormat.BLOCK,
            VertexFormat.Mode.QUADS, 4194304, true, false, CompositeState.builder().createCompositeState(true));
    private static final RenderType CUTOUT = new CompositeRenderType("cutout", DefaultVertexFormat.BLOCK,
            VertexFormat.Mode.QUADS, 786432, true, false, CompositeState.builder().createCompositeState(true));
    private static final RenderType TRANSLUCENT = new CompositeRenderType("translucent", DefaultVertexFormat.BLOCK,
            VertexFormat.Mode.QUADS, 786432, true, true,
            CompositeState.builder().setTransparencyState(TRANSLUCENT_TRANSPARENCY).createCompositeState(true));
    private static final Map<String, RenderType> BY_TEXTURE = new ConcurrentHashMap<>();

    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;
    private final boolean affectsCrumbling;
    private final boolean sortOnUpload;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload) {
        super(name);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
    }

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType cutoutMipped() {
        return CUTOUT_MIPPED;
    }

    public static RenderType cutout() {
        return CUTOUT;
    }

    public static RenderType translucent() {
        return TRANSLUCENT;
    }

    public static RenderType entitySolid(ResourceLocation texture) {
        return entityType("entity_solid", texture, false);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return entityType("entity_cutout_no_cull", texture, false);
    }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) {
        return entityType("armor_cutout_no_cull", texture, false);
    }

    public static RenderType eyes(ResourceLocation texture) {
        return entityType("eyes", texture, true);
    }

    /**
     * Each kind gets one instance per texture, but its state holds only the texture shard, plus
     * translucent transparency for eyes; Minecraft also sets shader, lightmap, overlay and cull
     * states here, and gives eyes additive blending with colour-only writes.
     */
    private static RenderType entityType(String kind, ResourceLocation texture, boolean translucent) {
        return BY_TEXTURE.computeIfAbsent(kind + "|" + texture, k -> {
            CompositeState.CompositeStateBuilder b = CompositeState.builder()
                    .setTextureState(new TextureStateShard(texture, false, false));
            if (translucent) b.setTransparencyState(TRANSLUCENT_TRANSPARENCY);
            return new CompositeRenderType(kind, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536,
                    true, translucent, b.createCompositeState(true));
        });
    }

    public static CompositeRenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    public VertexFormat format() {
        return format;
    }

    public VertexFormat.Mode mode() {
        return mode;
    }

    /** The texture bound by this render type, or null when none. */
    public ResourceLocation texture() {
        return null;
    }

    /** A render type built from a composite state. */
    public static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload);
            this.state = state;
        }

        public CompositeState state() {
            return state;
        }

        @Override
        public ResourceLocation texture() {
            return state.shards.get("texture") instanceof TextureStateShard t ? t.texture() : null;
        }

        @Override
        public String toString() {
            return "RenderType[" + name + ":" + state + "]";
        }
    }

    /** The state pieces of a render type, by kind. */
    public static final class CompositeState {
        final Map<String, RenderStateShard> shards;
        final boolean outline;

        CompositeState(Map<String, RenderStateShard> shards, boolean outline) {
            this.shards = Collections.unmodifiableMap(new LinkedHashMap<>(shards));
            this.outline = outline;
        }

        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return shards.values().toString();
        }

        public static class CompositeStateBuilder {
            /**
             * Only the shards that were set are kept, whereas Minecraft's builder starts every
             * kind at a default shard, so the composite state there always lists all of them.
             */
            private final Map<String, RenderStateShard> shards = new LinkedHashMap<>();

            CompositeStateBuilder() {
            }

            private CompositeStateBuilder put(String kind, RenderStateShard shard) {
                shards.put(kind, shard);
                return this;
            }

            public CompositeStateBuilder setTextureState(EmptyTextureStateShard state) {
                return put("texture", state);
            }

            public CompositeStateBuilder setShaderState(ShaderStateShard state) {
                return put("shader", state);
            }

            public CompositeStateBuilder setTransparencyState(TransparencyStateShard state) {
                return put("transparency", state);
            }

            public CompositeStateBuilder setDepthTestState(DepthTestStateShard state) {
                return put("depth_test", state);
            }

            public CompositeStateBuilder setCullState(CullStateShard state) {
                return put("cull", state);
            }

            public CompositeStateBuilder setLightmapState(LightmapStateShard state) {
                return put("lightmap", state);
            }

            public CompositeStateBuilder setOverlayState(OverlayStateShard state) {
                return put("overlay", state);
            }

            public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard state) {
                return put("write_mask", state);
            }

            public CompositeStateBuilder setLineState(LineStateShard state) {
                return put("line", state);
            }

            public CompositeState createCompositeState(boolean outline) {
                return new CompositeState(shards, outline);
            }
        }
    }
}
