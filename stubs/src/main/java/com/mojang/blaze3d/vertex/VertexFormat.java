// Stand-in for Minecraft (com.mojang.blaze3d.vertex), written from this mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.List;

/** A vertex layout: a name and the ordered element names it carries. */
public class VertexFormat {
    private final String name;
    private final List<String> elements;

    public VertexFormat(String name, List<String> elements) {
        this.name = name;
        this.elements = List.copyOf(elements);
    }

    @Override
    public String toString() {
        return "VertexFormat" + elements;
    }

    /** How vertices are grouped into primitives. */
    public enum Mode {
        LINES,
        QUADS
    }
}
