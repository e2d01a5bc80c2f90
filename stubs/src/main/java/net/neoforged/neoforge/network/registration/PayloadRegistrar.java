// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Handed out by RegisterPayloadHandlersEvent.registrar; records payload types in NetworkRegistry. */
public class PayloadRegistrar {
    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    // Raw parameter types: the mod hands over entries kept as Type<?>/StreamCodec<?,?>/IPayloadHandler<?>.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public PayloadRegistrar playBidirectional(CustomPacketPayload.Type type, StreamCodec reader, IPayloadHandler handler) {
        NetworkRegistry.register(type, reader, handler, true, true, version);
        return this;
    }
}
