// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.material;

import dev.engine_room.flywheel.api.material.CardinalLightingMode;
import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.api.material.Transparency;
import net.minecraft.resources.ResourceLocation;

/** A material given by its texture, transparency and shading. */
public record SimpleMaterial(ResourceLocation texture, Transparency transparency, CardinalLightingMode cardinalLightingMode)
        implements Material {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Left null unless set here; Flywheel's builder starts from the block atlas.
         */
        private ResourceLocation texture;
        private Transparency transparency = Transparency.OPAQUE;
        private CardinalLightingMode cardinalLightingMode = CardinalLightingMode.ENTITY;

        public Builder texture(ResourceLocation texture) {
            this.texture = texture;
            return this;
        }

        public Builder transparency(Transparency transparency) {
            this.transparency = transparency;
            return this;
        }

        public Builder cardinalLightingMode(CardinalLightingMode mode) {
            this.cardinalLightingMode = mode;
            return this;
        }

        /**
         * Flywheel's material also carries shaders, fog, cutout and culling.
         */
        public SimpleMaterial build() {
            return new SimpleMaterial(texture, transparency, cardinalLightingMode);
        }
    }
}
