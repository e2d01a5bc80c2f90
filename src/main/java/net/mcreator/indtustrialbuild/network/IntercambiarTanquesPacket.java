/*
 * Client request carrying only a block position: the handler runs inside ctx.enqueueWork, stops
 * when PacketGuard.nivelValido returns null, checks that the block entity there is a
 * MaquinaEnlatadoraBlockEntity, and then calls intercambiarTanques followed by
 * PacketGuard.sincronizar.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/// Cliente → servidor: intercambia los tanques de la Máquina Enlatadora.
public record IntercambiarTanquesPacket(BlockPos pos) implements CustomPacketPayload {

    public static final Type<IntercambiarTanquesPacket> TYPE =
            new Type<>(ResourceLocation.parse("indtustrialbuild:intercambiar_tanques"));

    public static final StreamCodec<RegistryFriendlyByteBuf, IntercambiarTanquesPacket> CODEC =
            StreamCodec.composite(BlockPos.STREAM_CODEC, IntercambiarTanquesPacket::pos,
                    IntercambiarTanquesPacket::new);

    @Override public Type<IntercambiarTanquesPacket> type() { return TYPE; }

    public static void handle(IntercambiarTanquesPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            var level = PacketGuard.nivelValido(ctx, packet.pos());
            if (level == null) return;
            // Any other block entity at the position, or none at all, makes the request a no-op
            // with no sync.
            if (!(level.getBlockEntity(packet.pos()) instanceof MaquinaEnlatadoraBlockEntity mbe)) return;
            mbe.intercambiarTanques();
            PacketGuard.sincronizar(level, packet.pos());
        });
    }
}
