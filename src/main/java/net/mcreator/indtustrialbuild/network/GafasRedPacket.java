/*
 * One payload serves both directions: the client sends a position with an empty list, and the
 * server answers with the rows from Multimetro.filasGafas, which the client hands to
 * GafasRedCliente.recibir. handle tells the two sides apart by whether the context player is a
 * ServerPlayer, and each side does its work through ctx.enqueueWork.
 */
package net.mcreator.indtustrialbuild.network;

import java.util.List;

import net.mcreator.indtustrialbuild.energia.Multimetro;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Gafas: pedido del cliente (filas vacías) y respuesta del servidor con las filas de la red. */
public record GafasRedPacket(BlockPos pos, List<String> filas) implements CustomPacketPayload {
    public static final Type<GafasRedPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:gafas_red"));
    public static final StreamCodec<RegistryFriendlyByteBuf, GafasRedPacket> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, GafasRedPacket::pos,
            ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list(32)), GafasRedPacket::filas, GafasRedPacket::new);

    @Override public Type<GafasRedPacket> type() { return TYPE; }

    public static void handle(GafasRedPacket p, IPayloadContext ctx) {
        if (ctx.player() instanceof ServerPlayer sp) {
            ctx.enqueueWork(() -> {
                Level nivel = sp.level();
                if (!(nivel instanceof ServerLevel level)) return;
                // For an unloaded chunk no reply is sent, so the client cache simply expires.
                if (!level.hasChunkAt(p.pos())) return;
                // Requests for positions more than 24 blocks away are dropped: an offset of (20,
                // 0, 15) gives 400 + 225 = 625, which is above 576.
                if (sp.blockPosition().distSqr(p.pos()) > 24 * 24) return;
                PacketDistributor.sendToPlayer(sp,
                        new GafasRedPacket(p.pos(), Multimetro.filasGafas(level, p.pos())));
            });
        } else {
            ctx.enqueueWork(() -> GafasRedCliente.recibir(p.pos(), p.filas()));
        }
    }
}
