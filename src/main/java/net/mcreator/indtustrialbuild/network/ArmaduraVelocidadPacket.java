/*
 * Defines an empty client-to-server request that runs BotasQuantumItem.toggleVelocidad for the
 * sending player. enviar sends one, registrar passes type, codec and handler to
 * IndtustrialbuildMod.addNetworkMessage, and handle defers the toggle with enqueueWork so it runs
 * on the main thread.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.item.BotasQuantumItem;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Cliente -> servidor: pide alternar el modo velocidad de BotasQuantumItem.
 */
public record ArmaduraVelocidadPacket() implements CustomPacketPayload {
	public static final Type<ArmaduraVelocidadPacket> TYPE = new Type<>(
			ResourceLocation.parse("indtustrialbuild:armadura_velocidad"));
	/**
	 * Unit codec: nothing is written, and decoding returns the same shared instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ArmaduraVelocidadPacket> CODEC = StreamCodec
			.unit(new ArmaduraVelocidadPacket());

	@Override
	public Type<ArmaduraVelocidadPacket> type() {
		return TYPE;
	}

	public static void handle(ArmaduraVelocidadPacket packet, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			// A toggle, so two packets in a row restore the original mode; non-server players are
			// ignored.
			if (ctx.player() instanceof ServerPlayer jugador)
				BotasQuantumItem.toggleVelocidad(jugador);
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, ArmaduraVelocidadPacket::handle);
	}

	public static void enviar() {
		PacketDistributor.sendToServer(new ArmaduraVelocidadPacket());
	}
}
