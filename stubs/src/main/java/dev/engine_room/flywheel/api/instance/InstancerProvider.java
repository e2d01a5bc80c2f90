// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.Model;

/** Gives the instancer of an instance type and model. */
public interface InstancerProvider {
    <I extends Instance> Instancer<I> instancer(InstanceType<I> type, Model model);
}
