package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.TransformadorHVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorLVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorMVBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Cliente ➜ Servidor: el jugador elige el modo de operación de un
 * transformador.
 *
 * <p>El modo vive en el BlockEntity correspondiente, así que el servidor lo
 * localiza en {@code pos} y lo actualiza. Sirve para las tres variantes
 * (LV, MV y HV).</p>
 */
public record TransformadorModoPacket(BlockPos pos, int modo) implements CustomPacketPayload {

	public static final Type<TransformadorModoPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:transformador_modo"));

	public static final StreamCodec<RegistryFriendlyByteBuf, TransformadorModoPacket> CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, TransformadorModoPacket::pos,
			ByteBufCodecs.INT, TransformadorModoPacket::modo, TransformadorModoPacket::new);

	@Override
	public Type<TransformadorModoPacket> type() {
		return TYPE;
	}

	public static void handle(TransformadorModoPacket packet, IPayloadContext ctx) {
		// enqueueWork runs the body on the main server thread, which is where the level and block
		// entities may be touched.
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null)return;
			// Clamps the client-sent mode into 0..2 instead of rejecting it, so 7 is stored as 2
			// and -3 as 0.
			int modo = Math.max(0, Math.min(2, packet.modo()));
			var be = level.getBlockEntity(packet.pos());
			if (be instanceof TransformadorLVBlockEntity lv)lv.modo = modo;
			else if (be instanceof TransformadorMVBlockEntity mv)mv.modo = modo;
			else if (be instanceof TransformadorHVBlockEntity hv)hv.modo = modo;
			else
				return;
			// This is reached only when one of the three transformer types matched. Any other
			// block entity returns above without being marked or synced.
			be.setChanged();
			PacketGuard.sincronizar(level, packet.pos());
		});
	}
}
