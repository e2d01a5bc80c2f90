// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.instance;

/** A kind of instance (its data layout); creates instances of that kind. */
public interface InstanceType<I extends Instance> {
    I create();
}
