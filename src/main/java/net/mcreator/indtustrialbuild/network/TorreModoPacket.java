/*
 * Sets the cooling mode value of the cooling tower casing block at a position. On the server
 * thread the handler validates the sender and position with PacketGuard and writes the clamped
 * value into modoEnfriamiento. It then marks the block entity for saving and resends the block
 * update to clients watching it.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: cambia el modo de enfriamiento de la torre (limitado a 0..100).
public record TorreModoPacket(BlockPos pos, int value) implements CustomPacketPayload {
	public static final Type<TorreModoPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:torre_modo"));
	/**
	 * Position first, then a fixed four-byte int, in the record's field order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TorreModoPacket> CODEC = StreamCodec
			.composite(BlockPos.STREAM_CODEC, TorreModoPacket::pos, ByteBufCodecs.INT, TorreModoPacket::value, TorreModoPacket::new);

	@Override
	public Type<TorreModoPacket> type() {
		return TYPE;
	}

	public static void handle(final TorreModoPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null)
				return;
			BlockEntity blockEntity = level.getBlockEntity(packet.pos());
			if (blockEntity instanceof TorreEnfriamientoCarcasaBlockEntity be) {
				// Clamped into 0..100: a request of 250 is stored as 100 and -1 as 0; a block of
				// another type at that position is left untouched.
				be.modoEnfriamiento = Math.max(0, Math.min(100, packet.value()));
				be.setChanged();
				PacketGuard.sincronizar(level, packet.pos());
			}
		});
	}
}
