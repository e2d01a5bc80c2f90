// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;

/** The logged-in client's side of the connection (packets go straight through the stand-in). */
public class ClientPacketListener {
    private final Minecraft minecraft;
    private final RegistryAccess registryAccess;

    public ClientPacketListener(Minecraft minecraft, RegistryAccess registryAccess) {
        this.minecraft = minecraft;
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
