/*
 * Defines a client-to-server packet carrying a block position, a power value and a mode, applied
 * on the main thread to the oil pump block entity at that position. Handling stops if
 * PacketGuard.nivelValido returns no level or the block entity is another type; otherwise the
 * values are clamped, the entity is marked changed and syncCliente is called.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Cliente → servidor: ajusta potencia (1-10) y modo (0 o 1) de la bomba de petróleo. */
public record BombaConfigPacket(BlockPos pos, int potencia, int modo) implements CustomPacketPayload {
	public static final Type<BombaConfigPacket> TYPE = new Type<>(
			ResourceLocation.parse("indtustrialbuild:bomba_config"));
	/**
	 * Position then two VarInts, decoded in the same order into the record's constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BombaConfigPacket> CODEC =
			StreamCodec.composite(
					BlockPos.STREAM_CODEC, BombaConfigPacket::pos,
					ByteBufCodecs.VAR_INT, BombaConfigPacket::potencia,
					ByteBufCodecs.VAR_INT, BombaConfigPacket::modo,
					BombaConfigPacket::new);

	@Override
	public Type<BombaConfigPacket> type() {
		return TYPE;
	}

	public static void handle(BombaConfigPacket p, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, p.pos());
			if (level == null)
				return;
			BlockEntity be = level.getBlockEntity(p.pos());
			if (!(be instanceof BombaPetroleoBlockEntity bomba))
				return;
			// Clamps into 1..10, e.g. 0 becomes 1 and 15 becomes 10.
			bomba.potencia = Math.max(1, Math.min(10, p.potencia()));
			// Any mode other than 1, such as 2 or -1, becomes 0.
			bomba.modo = p.modo() == 1 ? 1 : 0;
			// setChanged flags the entity for saving; syncCliente follows so clients see the new
			// settings.
			bomba.setChanged();
			bomba.syncCliente();
		});
	}
}
