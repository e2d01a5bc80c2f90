// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.material;

import net.minecraft.resources.ResourceLocation;

/** How a mesh is drawn: texture and blending. */
public interface Material {
    ResourceLocation texture();

    Transparency transparency();

    CardinalLightingMode cardinalLightingMode();
}
