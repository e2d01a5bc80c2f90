// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * The one static table of registered play payloads (id -> codec, handler, allowed directions).
 * Filled through PayloadRegistrar, read by PacketDistributor.
 */
public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    /** One registered payload type. */
    public record Entry(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec,
            IPayloadHandler<?> handler, boolean toServer, boolean toClient, String version) {
    }

    private static final Map<ResourceLocation, Entry> PAYLOADS = new LinkedHashMap<>();

    static synchronized <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer,
            boolean toClient, String version) {
        if (PAYLOADS.containsKey(type.id()))
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        PAYLOADS.put(type.id(), new Entry(type, codec, handler, toServer, toClient, version));
    }

    /** The entry for a payload id, or null when nothing registered it. */
    public static synchronized Entry get(ResourceLocation id) {
        return PAYLOADS.get(id);
    }

    /** Ids of every registered payload, in registration order. */
    public static synchronized java.util.List<ResourceLocation> ids() {
        return java.util.List.copyOf(PAYLOADS.keySet());
    }

    /** Stand-in hook: forgets every registration (the host calls it before a fresh boot). */
    public static synchronized void clear() {
        PAYLOADS.clear();
    }
}
