// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.Instance;

/** An instance lit with one packed light value. */
public interface FlatLit extends Instance {
    FlatLit light(int packedLight);
}
