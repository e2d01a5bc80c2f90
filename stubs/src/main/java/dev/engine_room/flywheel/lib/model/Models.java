// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

/** Model helpers. */
public final class Models {
    private Models() {
    }

    public static Model partial(PartialModel partial) {
        return new PartialModelModel(partial);
    }

    private record PartialModelModel(PartialModel partial) implements Model {
    }
}
