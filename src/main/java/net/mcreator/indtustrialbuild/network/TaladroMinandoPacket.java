/*
 * Tells the server whether the electric drill held by the sender is currently mining. The client
 * calls enviar with the flag. On the server thread, handle checks that the sender is a
 * ServerPlayer holding a TaladroElectricoItem in the main hand and passes the flag to setMinando
 * for that stack. registrar hands TYPE, CODEC and handle to IndtustrialbuildMod.addNetworkMessage.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.item.TaladroElectricoItem;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: marca si el taladro en la mano principal esta minando.
public record TaladroMinandoPacket(boolean activo) implements CustomPacketPayload {
	public static final Type<TaladroMinandoPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:taladro_minando"));
	/**
	 * A single boolean is the whole payload, encoded as one byte.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TaladroMinandoPacket> CODEC = StreamCodec
			.composite(ByteBufCodecs.BOOL, TaladroMinandoPacket::activo, TaladroMinandoPacket::new);

	@Override
	public Type<TaladroMinandoPacket> type() {
		return TYPE;
	}

	public static void handle(final TaladroMinandoPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			if (!(ctx.player() instanceof ServerPlayer jugador))
				return;
			ItemStack mano = jugador.getMainHandItem();
			// Only the main hand is checked: if the player switched items before the packet
			// arrived, or holds the drill in the off hand, the flag is dropped.
			if (!(mano.getItem() instanceof TaladroElectricoItem))
				return;
			TaladroElectricoItem.setMinando(mano, packet.activo());
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, (packet, ctx) -> handle(packet, ctx));
	}

	public static void enviar(boolean activo) {
		PacketDistributor.sendToServer(new TaladroMinandoPacket(activo));
	}
}
