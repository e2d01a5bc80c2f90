// Stand-in for Minecraft (net.minecraft.client.renderer), written from this mod's calls.
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

import net.minecraft.resources.ResourceLocation;

/** A named piece of render state. Nothing is applied; the names describe the render type. */
public abstract class RenderStateShard {
    public static final ShaderStateShard POSITION_COLOR_SHADER = new ShaderStateShard("position_color");
    public static final ShaderStateShard RENDERTYPE_ENTITY_TRANSLUCENT_SHADER = new ShaderStateShard("rendertype_entity_translucent");
    public static final ShaderStateShard RENDERTYPE_LINES_SHADER = new ShaderStateShard("rendertype_lines");
    public static final TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new TransparencyStateShard("translucent_transparency");
    public static final CullStateShard NO_CULL = new CullStateShard(false);
    public static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
    public static final LightmapStateShard LIGHTMAP = new LightmapStateShard(true);
    public static final OverlayStateShard OVERLAY = new OverlayStateShard(true);
    public static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=");
    public static final DepthTestStateShard NO_DEPTH_TEST = new DepthTestStateShard("always");

    protected final String name;

    /**
     * In this stub a shard has only a name; Minecraft's shards also carry setup and clear actions
     * that change render state when drawn, and none exist here.
     */
    public RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(String shaderName) {
            super("shader[" + shaderName + "]");
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name) {
            super(name);
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) {
            super("cull[" + cull + "]");
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            super("write_mask[color=" + writeColor + ",depth=" + writeDepth + "]");
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(boolean lightmap) {
            super("lightmap[" + lightmap + "]");
        }
    }

    public static class OverlayStateShard extends RenderStateShard {
        public OverlayStateShard(boolean overlay) {
            super("overlay[" + overlay + "]");
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String function) {
            super("depth_test[" + function + "]");
        }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(String name) {
            super(name);
        }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture[" + texture + "(blur=" + blur + "/mipmap=" + mipmap + ")]");
            this.texture = texture;
        }

        public ResourceLocation texture() {
            return texture;
        }
    }

    public static class LineStateShard extends RenderStateShard {
        public LineStateShard(OptionalDouble width) {
            super("line_width[" + (width.isPresent() ? Double.toString(width.getAsDouble()) : "window_scale") + "]");
        }
    }
}
