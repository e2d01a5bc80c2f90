// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus event where HUD layers are registered (stored in Minecraft.getInstance().gui). */
public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    public RegisterGuiLayersEvent() {
    }

    /** Adds a layer drawn after every layer registered so far. */
    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        Minecraft.getInstance().gui.addLayer(id, layer);
    }
}
