/*
 * Toggles the on/off flag of the motor at a given position. The packet carries only the position,
 * so the server picks the new state by flipping the stored one. After PacketGuard validation on
 * the server thread, the flag is flipped, the block entity is marked for saving and the block
 * update is resent to clients.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: enciende o apaga el motor.
public record MotorEncendidoPacket(BlockPos pos) implements CustomPacketPayload {
	public static final Type<MotorEncendidoPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:motor_encendido"));
	public static final StreamCodec<RegistryFriendlyByteBuf, MotorEncendidoPacket> CODEC = StreamCodec
			.composite(BlockPos.STREAM_CODEC, MotorEncendidoPacket::pos, MotorEncendidoPacket::new);

	@Override
	public Type<MotorEncendidoPacket> type() {
		return TYPE;
	}

	public static void handle(final MotorEncendidoPacket packet, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null)
				return;
			BlockEntity blockEntity = level.getBlockEntity(packet.pos());
			if (blockEntity instanceof MotorBlockEntity be) {
				// Flip rather than set: two packets arriving back to back leave the motor in its
				// starting state.
				be.encendido = !be.encendido;
				be.setChanged();
				PacketGuard.sincronizar(level, packet.pos());
			}
		});
	}
}
