// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.visual;

/** Something drawn with instances. */
public interface Visual {
    void delete();
}
