// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A packet handled by a listener of type T. */
public interface Packet<T extends PacketListener> {
}
