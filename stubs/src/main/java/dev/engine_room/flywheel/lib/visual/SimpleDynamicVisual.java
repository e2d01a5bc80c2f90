// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.visual.DynamicVisual;

/** A dynamic visual updated by beginFrame. */
public interface SimpleDynamicVisual extends DynamicVisual {
    void beginFrame(DynamicVisual.Context context);
}
