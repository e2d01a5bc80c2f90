/*
 * Asks the server to fire the laser rifle for the sending player. The payload is empty, so enviar
 * on the client just sends a new instance. On the server thread, handle passes the sender to
 * RifleLaserItem.intentarDisparar, and senders that are not server players are ignored. registrar
 * passes TYPE, CODEC and handle to IndtustrialbuildMod.addNetworkMessage.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: intento de disparar el Rifle Laser. Sin campos.
public record RifleLaserDispararPacket() implements CustomPacketPayload {
	public static final Type<RifleLaserDispararPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:riflelaser_disparar"));
	// unit(): el paquete no lleva datos en absoluto
	public static final StreamCodec<RegistryFriendlyByteBuf, RifleLaserDispararPacket> CODEC = StreamCodec.unit(new RifleLaserDispararPacket());

	@Override
	public Type<RifleLaserDispararPacket> type() {
		return TYPE;
	}

	public static void handle(final RifleLaserDispararPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			// No position or item is sent, so intentarDisparar receives only the player.
			if (ctx.player() instanceof ServerPlayer jugador)
				RifleLaserItem.intentarDisparar(jugador);
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, (packet, ctx) -> handle(packet, ctx));
	}

	public static void enviar() {
		PacketDistributor.sendToServer(new RifleLaserDispararPacket());
	}
}
