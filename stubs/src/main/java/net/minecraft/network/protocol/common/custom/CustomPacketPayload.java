// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

/** A mod's own network message; {@link #type()} names it for the payload registry. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    /** The id of a payload type. */
    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
