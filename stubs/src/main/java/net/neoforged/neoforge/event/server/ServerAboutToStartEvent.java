// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted before the server loads its levels (ServerLifecycleHooks.handleServerAboutToStart posts it). */
public class ServerAboutToStartEvent extends ServerLifecycleEvent {
    public ServerAboutToStartEvent(MinecraftServer server) {
        super(server);
    }
}
