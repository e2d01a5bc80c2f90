/*
 * Asks the server to cycle the laser rifle's mode for the sending player. enviar sends an empty
 * instance from the client, and on the server thread handle gives a ServerPlayer sender to
 * RifleLaserItem.ciclarModo. registrar ties TYPE, CODEC and handle together.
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

// Cliente -> servidor: ciclar el modo del Rifle Laser.
public record RifleLaserModoPacket() implements CustomPacketPayload {
	public static final Type<RifleLaserModoPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:riflelaser_modo"));
	/**
	 * unit encodes nothing and always decodes to this one shared instance, which works because the
	 * record has no fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RifleLaserModoPacket> CODEC = StreamCodec.unit(new RifleLaserModoPacket());

	@Override
	public Type<RifleLaserModoPacket> type() {
		return TYPE;
	}

	public static void handle(final RifleLaserModoPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			// The sender is the only input; a context whose player is not a ServerPlayer does
			// nothing.
			if (ctx.player() instanceof ServerPlayer jugador)
				RifleLaserItem.ciclarModo(jugador);
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, (packet, ctx) -> handle(packet, ctx));
	}

	public static void enviar() {
		PacketDistributor.sendToServer(new RifleLaserModoPacket());
	}
}
