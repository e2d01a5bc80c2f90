/*
 * Defines an empty client-to-server request that runs PetoCarbonoItem.activarImpulso for the
 * sending player. enviar sends one, registrar passes its type, codec and handler to
 * IndtustrialbuildMod.addNetworkMessage, and handle defers the work with enqueueWork so it runs on
 * the main thread.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.item.PetoCarbonoItem;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Cliente -> servidor: pide activar el impulso de PetoCarbonoItem.
 */
public record ArmaduraImpulsoCarbonoPacket() implements CustomPacketPayload {
	public static final Type<ArmaduraImpulsoCarbonoPacket> TYPE = new Type<>(
			ResourceLocation.parse("indtustrialbuild:armadura_impulso_carbono"));
	/**
	 * A unit codec writes no bytes and every decode yields the same shared instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ArmaduraImpulsoCarbonoPacket> CODEC = StreamCodec
			.unit(new ArmaduraImpulsoCarbonoPacket());

	@Override
	public Type<ArmaduraImpulsoCarbonoPacket> type() {
		return TYPE;
	}

	public static void handle(ArmaduraImpulsoCarbonoPacket packet, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			// Runs only when the context player is a ServerPlayer; otherwise nothing happens.
			if (ctx.player() instanceof ServerPlayer jugador)
				PetoCarbonoItem.activarImpulso(jugador);
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, ArmaduraImpulsoCarbonoPacket::handle);
	}

	public static void enviar() {
		PacketDistributor.sendToServer(new ArmaduraImpulsoCarbonoPacket());
	}
}
