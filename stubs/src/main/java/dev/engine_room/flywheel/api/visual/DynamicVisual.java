// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.visual;

/** A visual updated every frame. */
public interface DynamicVisual extends Visual {
    /** What a frame update gets. */
    interface Context {
        float partialTick();
    }
}
