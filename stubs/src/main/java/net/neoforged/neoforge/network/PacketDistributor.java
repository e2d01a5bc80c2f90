// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Sends payloads between the client and the server of this one JVM. Every payload makes a real
 * round trip: it is encoded with the StreamCodec it was registered with into a
 * RegistryFriendlyByteBuf, decoded into a fresh payload (all bytes must be read), then handed to
 * the registered handler. To the server: on the server thread, with the sender's ServerPlayer as
 * context player. To the client: on the caller's thread, with the local player.
 */
public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliverToServer(payload);
        for (CustomPacketPayload p : payloads) deliverToServer(p);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliverToClient(player, payload);
        for (CustomPacketPayload p : payloads) deliverToClient(player, p);
    }

    /** Every player on the server; the only client in this JVM is the local player's. */
    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        MinecraftServer server = requireServer();
        Player local = Minecraft.getInstance().player;
        ServerPlayer twin = local == null ? null : server.getPlayerList().getPlayer(local.getUUID());
        if (twin == null) {
            // Nobody to deliver to, but the payloads must still be registered for this direction.
            entryFor(payload, false);
            for (CustomPacketPayload p : payloads) entryFor(p, false);
            return;
        }
        sendToPlayer(twin, payload, payloads);
    }

    private static MinecraftServer requireServer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) throw new IllegalStateException("No server is running");
        return server;
    }

    private static NetworkRegistry.Entry entryFor(CustomPacketPayload payload, boolean toServer) {
        NetworkRegistry.Entry entry = NetworkRegistry.get(payload.type().id());
        if (entry == null)
            throw new IllegalStateException("Unregistered payload type: " + payload.type().id());
        if (toServer ? !entry.toServer() : !entry.toClient())
            throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent to the "
                    + (toServer ? "server" : "client"));
        return entry;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CustomPacketPayload roundTrip(NetworkRegistry.Entry entry, CustomPacketPayload payload,
            RegistryAccess access) {
        StreamCodec codec = entry.codec();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), access);
        codec.encode(buf, payload);
        CustomPacketPayload decoded = (CustomPacketPayload) codec.decode(buf);
        if (buf.readableBytes() > 0)
            throw new IllegalStateException("Payload " + entry.type().id() + " was larger than expected, found "
                    + buf.readableBytes() + " bytes extra");
        return decoded;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void handle(NetworkRegistry.Entry entry, CustomPacketPayload decoded, Player player) {
        IPayloadHandler handler = entry.handler();
        handler.handle(decoded, new Context(player));
    }

    private static void deliverToServer(CustomPacketPayload payload) {
        NetworkRegistry.Entry entry = entryFor(payload, true);
        MinecraftServer server = requireServer();
        Player local = Minecraft.getInstance().player;
        if (local == null) throw new IllegalStateException("No client player to send from");
        ServerPlayer sender = server.getPlayerList().getPlayer(local.getUUID());
        if (sender == null) throw new IllegalStateException("The client player is not on the server");
        CustomPacketPayload decoded = roundTrip(entry, payload, server.registryAccess());
        server.executeBlocking(() -> handle(entry, decoded, sender));
    }

    private static void deliverToClient(ServerPlayer target, CustomPacketPayload payload) {
        NetworkRegistry.Entry entry = entryFor(payload, false);
        Player local = Minecraft.getInstance().player;
        // Only the player whose client lives in this JVM receives anything.
        if (local == null || !local.getUUID().equals(target.getUUID())) return;
        CustomPacketPayload decoded = roundTrip(entry, payload, requireServer().registryAccess());
        handle(entry, decoded, local);
    }

    /**
     * The context handed to handlers. Work runs at once (handlers already run on the right thread);
     * failures propagate to the sender.
     */
    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
