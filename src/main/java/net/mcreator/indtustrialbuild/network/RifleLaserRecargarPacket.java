/*
 * Asks the server to reload the laser rifle for the sending player. The client calls enviar, which
 * sends a field-less instance. handle queues work on the server thread and, if the sender is a
 * ServerPlayer, calls RifleLaserItem.intentarRecargar with it. registrar passes TYPE, CODEC and
 * handle to IndtustrialbuildMod.addNetworkMessage.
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

// Cliente -> servidor: intento de recarga del Rifle Laser.
public record RifleLaserRecargarPacket() implements CustomPacketPayload {
	public static final Type<RifleLaserRecargarPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:riflelaser_recargar"));
	public static final StreamCodec<RegistryFriendlyByteBuf, RifleLaserRecargarPacket> CODEC = StreamCodec.unit(new RifleLaserRecargarPacket());

	@Override
	public Type<RifleLaserRecargarPacket> type() {
		return TYPE;
	}

	public static void handle(final RifleLaserRecargarPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			// No PacketGuard check runs here, unlike the machine packets, because no position is
			// involved.
			if (ctx.player() instanceof ServerPlayer jugador)
				RifleLaserItem.intentarRecargar(jugador);
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, (packet, ctx) -> handle(packet, ctx));
	}

	public static void enviar() {
		PacketDistributor.sendToServer(new RifleLaserRecargarPacket());
	}
}
