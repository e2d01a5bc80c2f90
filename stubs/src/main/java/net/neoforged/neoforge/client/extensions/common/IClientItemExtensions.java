// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Client-side behaviour of an item (registered through RegisterClientExtensionsEvent). */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.getItem());
    }

    static IClientItemExtensions of(Item item) {
        synchronized (ClientExtensionsManager.class) {
            return ClientExtensionsManager.ITEMS.getOrDefault(item, DEFAULT);
        }
    }

    /** The renderer used for items whose model is built-in; null = none of its own. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
