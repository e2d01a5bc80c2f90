/*
 * Carries a block position and a mode number from client to server for the
 * MaquinaTrefiladoraBlockEntity at that position. enviar builds the packet from world coordinates
 * and sends it, registrar connects handle to the mod's network setup, and handle runs on the
 * server to store the mode. Nothing is written unless PacketGuard.nivelValido first accepts the
 * position, and after a write the new state is pushed back to clients.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Cliente → servidor: el jugador cambia el modo de la trefiladora. */
public record TrefiladoraModoPacket(BlockPos pos, int modo) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<TrefiladoraModoPacket> TYPE =
			new CustomPacketPayload.Type<>(ResourceLocation.parse("indtustrialbuild:trefiladora_modo"));

	/**
	 * The position is encoded first and the mode second; the decoder reads them in the same order
	 * and rebuilds the record through its constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TrefiladoraModoPacket> CODEC =
			StreamCodec.composite(
					BlockPos.STREAM_CODEC, TrefiladoraModoPacket::pos,
					ByteBufCodecs.INT, TrefiladoraModoPacket::modo,
					TrefiladoraModoPacket::new);

	@Override
	public CustomPacketPayload.Type<TrefiladoraModoPacket> type() {
		return TYPE;
	}

	public static void handle(TrefiladoraModoPacket packet, IPayloadContext ctx) {
		// The body is queued to run on the main server thread rather than on the network thread.
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null) return;
			BlockEntity blockEntity = level.getBlockEntity(packet.pos());
			if (blockEntity instanceof MaquinaTrefiladoraBlockEntity be) {
				// The mode is clamped to the range 0 to 2, so a sent value of 5 is stored as 2 and
				// a value of -1 as 0.
				be.modo = Math.max(0, Math.min(2, packet.modo()));
				be.setChanged();
				// Avisa al cliente del modo recién elegido.
				PacketGuard.sincronizar(level, packet.pos());
			}
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, (payload, context) -> handle(payload, context));
	}

	public static void enviar(double x, double y, double z, int modo) {
		// containing floors each coordinate, so (10.7, 64.0, -3.2) becomes the block position (10,
		// 64, -4).
		PacketDistributor.sendToServer(new TrefiladoraModoPacket(BlockPos.containing(x, y, z), modo));
	}
}
