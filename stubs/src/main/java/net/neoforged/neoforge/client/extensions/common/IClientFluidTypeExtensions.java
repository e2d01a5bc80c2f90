// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

/** Client-side look of a fluid type: textures and tint (registered through RegisterClientExtensionsEvent). */
public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
    };

    static IClientFluidTypeExtensions of(FluidType type) {
        synchronized (ClientExtensionsManager.class) {
            return ClientExtensionsManager.FLUID_TYPES.getOrDefault(type, DEFAULT);
        }
    }

    /** ARGB tint; white (no tint) by default. */
    default int getTintColor() {
        return 0xFFFFFFFF;
    }

    /** Tint for a particular stack (same as the type's tint unless overridden). */
    default int getTintColor(FluidStack stack) {
        return getTintColor();
    }

    /** Texture of the still fluid; null when the type has none. */
    default ResourceLocation getStillTexture() {
        return null;
    }

    /** Still texture for a particular stack (same as the type's unless overridden). */
    default ResourceLocation getStillTexture(FluidStack stack) {
        return getStillTexture();
    }

    /** Texture of the flowing fluid; null when the type has none. */
    default ResourceLocation getFlowingTexture() {
        return null;
    }
}
