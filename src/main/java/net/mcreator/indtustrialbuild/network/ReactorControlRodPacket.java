/*
 * Sets the control rod value of the central nuclear reactor at a position. The handler runs on the
 * server thread and drops the request through PacketGuard when the chunk is unloaded or the block
 * is out of the player's reach. Otherwise it clamps the value into 0..100, marks the block entity
 * for saving and resends the block update to watching clients.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: fija la barra de control del reactor (limitada a 0..100).
public record ReactorControlRodPacket(BlockPos pos, int value) implements CustomPacketPayload {
	public static final Type<ReactorControlRodPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:reactor_control_rod"));
	public static final StreamCodec<RegistryFriendlyByteBuf, ReactorControlRodPacket> CODEC = StreamCodec
			.composite(BlockPos.STREAM_CODEC, ReactorControlRodPacket::pos, ByteBufCodecs.INT, ReactorControlRodPacket::value,
					ReactorControlRodPacket::new);

	@Override
	public Type<ReactorControlRodPacket> type() {
		return TYPE;
	}

	public static void handle(final ReactorControlRodPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null)
				return;
			BlockEntity blockEntity = level.getBlockEntity(packet.pos());
			if (blockEntity instanceof ReactorNuclearCentralBlockEntity be) {
				// Out-of-range requests are pinned, not rejected: 150 becomes 100 and -5 becomes
				// 0; a block of another type at that position is left untouched.
				be.controlRod = Math.max(0, Math.min(100, packet.value()));
				be.setChanged();
				PacketGuard.sincronizar(level, packet.pos());
			}
		});
	}
}
