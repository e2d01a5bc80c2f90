// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/** The client's listener of in-game packets. */
public interface ClientGamePacketListener extends PacketListener {
}
