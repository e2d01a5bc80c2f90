// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.event;

/** Marker for events that belong on a mod bus (the host builds mod buses with this marker type). */
public interface IModBusEvent {
}
