// Stand-in for Minecraft (com.mojang.blaze3d.vertex), written from this mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.List;

/** The vertex formats used by the render types here. */
public class DefaultVertexFormat {
    public static final VertexFormat BLOCK = new VertexFormat("block", List.of("Position", "Color", "UV0", "UV2", "Normal"));
    public static final VertexFormat NEW_ENTITY = new VertexFormat("new_entity",
            List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));
    public static final VertexFormat POSITION_COLOR = new VertexFormat("position_color", List.of("Position", "Color"));
    public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat("position_color_normal",
            List.of("Position", "Color", "Normal"));

    public static final VertexFormat PARTICLE = new VertexFormat("particle", List.of("Position", "UV0", "Color", "UV2"));

    private DefaultVertexFormat() {
    }
}
