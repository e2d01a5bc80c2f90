// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.ResourceLocation;

/** The in-game HUD: the named layers registered through RegisterGuiLayersEvent, drawn in order. */
public class Gui {
    private final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();

    /** Adds a layer on top of the others (a second layer with the same id is refused). */
    public synchronized void addLayer(ResourceLocation id, LayeredDraw.Layer layer) {
        if (layers.containsKey(id)) throw new IllegalStateException("Duplicate GUI layer " + id);
        layers.put(id, layer);
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        LayeredDraw draw = new LayeredDraw();
        synchronized (this) {
            for (LayeredDraw.Layer layer : layers.values()) draw.add(layer);
        }
        draw.render(guiGraphics, deltaTracker);
    }
}
