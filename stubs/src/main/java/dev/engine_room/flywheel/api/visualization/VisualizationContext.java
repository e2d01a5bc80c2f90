// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.visualization;

import dev.engine_room.flywheel.api.instance.InstancerProvider;

/** What a visual is built with. */
public interface VisualizationContext {
    InstancerProvider instancerProvider();
}
