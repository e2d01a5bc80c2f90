/*
 * Defines a server-to-client packet that carries a list of strings and, on arrival, replaces
 * BibliotecaCliente.ids with an immutable copy of it on the main thread.
 */
package net.mcreator.indtustrialbuild.network;

import java.util.List;

import net.mcreator.indtustrialbuild.util.BibliotecaCliente;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Servidor → cliente: la lista de IDs de la Biblioteca. */
public record BibliotecaSyncPacket(List<String> ids) implements CustomPacketPayload {
	public static final Type<BibliotecaSyncPacket> TYPE = new Type<>(
			ResourceLocation.parse("indtustrialbuild:biblioteca_sync"));
	public static final StreamCodec<RegistryFriendlyByteBuf, BibliotecaSyncPacket> CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list(1024)),
					BibliotecaSyncPacket::ids,
					BibliotecaSyncPacket::new);

	@Override
	public Type<BibliotecaSyncPacket> type() {
		return TYPE;
	}

	public static void handle(BibliotecaSyncPacket p, IPayloadContext ctx) {
		// Received in a server-player context, the packet is ignored, so only a client applies it.
		if (ctx.player() instanceof ServerPlayer)
			return;
		// List.copyOf gives an unmodifiable snapshot that later changes to the packet's list
		// cannot reach.
		ctx.enqueueWork(() -> BibliotecaCliente.ids = List.copyOf(p.ids()));
	}
}
