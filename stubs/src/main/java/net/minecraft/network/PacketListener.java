// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network;

/** Receiver of packets on one side of a connection. */
public interface PacketListener {
}
