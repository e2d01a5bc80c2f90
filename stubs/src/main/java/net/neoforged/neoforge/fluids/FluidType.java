// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The NeoForge-side description of a fluid (shared by its source and flowing forms). Registered in
 * NeoForgeRegistries.FLUID_TYPES.
 */
public class FluidType {
    /** One bucket, in millibuckets. */
    public static final int BUCKET_VOLUME = 1000;

    private String descriptionId;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
    }

    /** "fluid_type.<namespace>.<path>" from the registry id unless the properties set one. */
    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = NeoForgeRegistries.FLUID_TYPES.getKey(this);
            if (id == null) return "fluid_type.unregistered";
            descriptionId = "fluid_type." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    @Override
    public String toString() {
        ResourceLocation id = NeoForgeRegistries.FLUID_TYPES.getKey(this);
        return id == null ? "FluidType[unregistered]" : id.toString();
    }

    /** Builder of a fluid type's properties. */
    public static final class Properties {
        private String descriptionId;

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }
    }
}
