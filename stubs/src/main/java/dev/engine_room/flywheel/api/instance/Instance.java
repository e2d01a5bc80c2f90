// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.instance;

/** One drawn instance of a model. */
public interface Instance {
    void delete();

    void setChanged();
}
