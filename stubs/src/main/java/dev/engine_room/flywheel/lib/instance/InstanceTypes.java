// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.instance;

import dev.engine_room.flywheel.api.instance.InstanceType;

/** The instance types the visuals use. */
public final class InstanceTypes {
    public static final InstanceType<TransformedInstance> TRANSFORMED = TransformedInstance::new;

    private InstanceTypes() {
    }
}
