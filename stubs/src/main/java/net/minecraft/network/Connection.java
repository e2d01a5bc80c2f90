// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

/** One end of the (in-memory) network connection between client and server. */
public class Connection {
    private final PacketFlow receiving;

    public Connection(PacketFlow receiving) {
        this.receiving = receiving;
    }
}
