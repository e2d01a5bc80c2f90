// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.protocol;

/** Direction a packet travels. */
public enum PacketFlow {
    SERVERBOUND,
    CLIENTBOUND
}
