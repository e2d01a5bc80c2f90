/*
 * Carries one integer from the creative generator's panel buttons and, inside ctx.enqueueWork,
 * applies it to the block entity at the given position once PacketGuard.nivelValido returns a
 * level. It then marks the entity changed and resyncs it through PacketGuard.sincronizar.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Cliente → servidor: botones del panel del generador creativo (modo y amperios). */
public record GeneradorCreativoModoPacket(BlockPos pos, int modo) implements CustomPacketPayload {
    public static final Type<GeneradorCreativoModoPacket> TYPE =
            new Type<>(ResourceLocation.parse("indtustrialbuild:generador_creativo_modo"));
    public static final StreamCodec<RegistryFriendlyByteBuf, GeneradorCreativoModoPacket> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, GeneradorCreativoModoPacket::pos,
            ByteBufCodecs.INT, GeneradorCreativoModoPacket::modo,
            GeneradorCreativoModoPacket::new);

    @Override
    public Type<GeneradorCreativoModoPacket> type() {
        return TYPE;
    }

    public static void handle(GeneradorCreativoModoPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            var level = PacketGuard.nivelValido(ctx, packet.pos());
            if (level == null) return;
            if (!(level.getBlockEntity(packet.pos()) instanceof GeneradorCreativoBlockEntity be)) return;
            // Values are clamped rather than rejected: 103 sets amperios to 3, 150 sets it to 4, 7
            // sets modo to 3 and -5 sets modo to 0, and anything from 4 to 99 also lands on modo
            // 3.
            int v = packet.modo();
            // 0..3 -> modo de generación; >=100 -> cambiar amperios (100..104 -> 0..4).
            if (v >= 100) be.amperios = Math.max(0, Math.min(4, v - 100));
            else be.modo = Math.max(0, Math.min(3, v));
            // setChanged flags the entity for saving before the resync.
            be.setChanged();
            PacketGuard.sincronizar(level, packet.pos());
        });
    }
}
