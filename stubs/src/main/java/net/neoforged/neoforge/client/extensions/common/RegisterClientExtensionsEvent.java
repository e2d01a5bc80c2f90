// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus event where client extensions of items and fluid types are registered. */
public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    public RegisterClientExtensionsEvent() {
    }

    public void registerItem(IClientItemExtensions extensions, ItemLike... items) {
        Item[] targets = new Item[items.length];
        for (int i = 0; i < items.length; i++) targets[i] = items[i].asItem();
        ClientExtensionsManager.register(ClientExtensionsManager.ITEMS, extensions, targets, "item");
    }
}
