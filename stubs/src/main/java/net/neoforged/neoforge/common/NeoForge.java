// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/** Holds the game event bus. */
public class NeoForge {
    /** The game bus: game events (ticks, interactions, entity events...) are posted here. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
