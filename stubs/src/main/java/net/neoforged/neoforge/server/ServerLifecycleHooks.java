// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.server;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

/** Knows the running server; the host calls handleServerAboutToStart as the server starts. */
public final class ServerLifecycleHooks {
    private ServerLifecycleHooks() {
    }

    /** The running server (the one MinecraftServer keeps as current), or null. */
    @Nullable
    public static MinecraftServer getCurrentServer() {
        return MinecraftServer.getCurrentServer();
    }

    /** Posts ServerAboutToStartEvent on the game bus (before the levels are loaded). */
    public static void handleServerAboutToStart(MinecraftServer server) {
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
    }
}
