// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Mod-bus event where payload types are registered. */
public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    public RegisterPayloadHandlersEvent() {
    }

    /** A registrar for the given network version string. */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar(version);
    }
}
