/*
 * Carries a block position and a requested mode from client to server, then applies it to the
 * canning machine found there. The handler runs on the server thread, checks the request with
 * PacketGuard, clamps the mode, marks the block entity for saving and resends its block update so
 * watching clients see the new value.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: cambia el modo de la enlatadora (limitado a 0..3).
public record ModoMaquinaPacket(BlockPos pos, int modo) implements CustomPacketPayload {
	public static final Type<ModoMaquinaPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:modo_maquina"));
	/**
	 * Position first, then a fixed four-byte int; the constructor reference rebuilds the record in
	 * the same field order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ModoMaquinaPacket> CODEC = StreamCodec
			.composite(BlockPos.STREAM_CODEC, ModoMaquinaPacket::pos, ByteBufCodecs.INT, ModoMaquinaPacket::modo, ModoMaquinaPacket::new);

	@Override
	public Type<ModoMaquinaPacket> type() {
		return TYPE;
	}

	public static void handle(final ModoMaquinaPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null)
				return;
			BlockEntity blockEntity = level.getBlockEntity(packet.pos());
			if (blockEntity instanceof MaquinaEnlatadoraBlockEntity be) {
				// Clamp to 0..3: a request of 7 becomes min(3,7)=3, and a request of -2 becomes
				// max(0,-2)=0.
				be.modo = Math.max(0, Math.min(3, packet.modo()));
				be.setChanged();
				PacketGuard.sincronizar(level, packet.pos());
			}
		});
	}
}
