// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.instance;

/** Creates instances of one type for one model. */
public interface Instancer<I extends Instance> {
    I createInstance();
}
