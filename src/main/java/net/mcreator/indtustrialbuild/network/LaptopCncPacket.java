/*
 * Steps a control laptop to the next CNC on its data network. The handler collects the network's
 * devices with RedDatos.equipos, keeps the CNC positions with RedDatos.de, and links the laptop to
 * the entry after its current link. It then refreshes the block for clients and reports the choice
 * to the player in the action bar.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.CncBlock;
import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.mcreator.indtustrialbuild.energia.RedDatos;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Cambia la vinculación de la Laptop de Control a la siguiente CNC de su red por fibra óptica. */
public record LaptopCncPacket(BlockPos pos) implements CustomPacketPayload {
    public static final Type<LaptopCncPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:laptop_cnc"));
    public static final StreamCodec<RegistryFriendlyByteBuf, LaptopCncPacket> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, LaptopCncPacket::pos, LaptopCncPacket::new);

    @Override public Type<LaptopCncPacket> type() { return TYPE; }

    public static void handle(LaptopCncPacket p, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            var level = PacketGuard.nivelValido(ctx, p.pos());
            if (level == null) return;
            if (!(level.getBlockEntity(p.pos()) instanceof ComputadoraControlCncBlockEntity comp)) return;
            var jugador = (ServerPlayer) ctx.player();
            var eq = RedDatos.equipos(level, p.pos());
            var cncs = RedDatos.de(level, eq, CncBlock.class);
            // With no CNC on the network, the current link is left untouched and only a warning is
            // shown.
            if (cncs.isEmpty()) {
                jugador.displayClientMessage(Component.literal("\u00a7eNo hay ninguna CNC conectada a esta Laptop por Fibra \u00d3ptica."), true);
                return;
            }
            // indexOf gives -1 when there is no link or the linked CNC is no longer in the list,
            // so the cycle restarts at the first entry; with three CNCs and the link at index 2,
            // sig wraps to 0 and the message reads "CNC 1 de 3".
            int i = comp.cncPos == null ? -1 : cncs.indexOf(comp.cncPos);
            int sig = (i + 1) % cncs.size();
            BlockPos c = cncs.get(sig);
            comp.vincular(GlobalPos.of(level.dimension(), c));
            RedDatos.autoVincular(level, p.pos(), comp);
            var st = level.getBlockState(p.pos());
            // Flag 3 both notifies neighbours and sends the change to clients.
            level.sendBlockUpdated(p.pos(), st, st, 3);
            LogrosHelper.otorgar(jugador, "procesamiento/fibra");
            jugador.displayClientMessage(Component.literal(
                    "\u00a7bCNC " + (sig + 1) + " de " + cncs.size() + " (" + c.getX() + ", " + c.getY() + ", " + c.getZ() + ")"), true);
        });
    }
}
