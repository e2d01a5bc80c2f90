/*
 * Server handler for the laptop's clone orders. It resolves the linked CNC through the laptop
 * block entity, then either clears the CNC's task or writes a new task of at most MAX_CANTIDAD
 * items. A new task is written only after checking that the linked PC is online, that the item has
 * a cost in TierValorTable and that BibliotecaUu holds it. Each change goes through
 * sincronizarCnc, which marks the CNC changed and pushes a block update for the CNC's own position
 * rather than the laptop's.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.procedures.TierValorTable;
import net.mcreator.indtustrialbuild.util.BibliotecaUu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/// Cliente → servidor: comandar la CNC emparejada desde la Laptop de Control de CNC.
/// `cantidad` ≤ 0 detiene la clonación; en otro caso el servidor valida que el
/// ítem esté digitalizado y que el PC esté en línea antes de enviar la tarea a la CNC.
/// `cantidad` = objetos a clonar, como mucho 64.
public record LaptopTareaPacket(BlockPos pos, String itemId, int cantidad) implements CustomPacketPayload {

    public static final int MAX_CANTIDAD = 64;

    public static final Type<LaptopTareaPacket> TYPE =
            new Type<>(ResourceLocation.parse("indtustrialbuild:laptop_tarea"));

    public static final StreamCodec<RegistryFriendlyByteBuf, LaptopTareaPacket> CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, LaptopTareaPacket::pos,
                    ByteBufCodecs.stringUtf8(128), LaptopTareaPacket::itemId,
                    ByteBufCodecs.VAR_INT, LaptopTareaPacket::cantidad,
                    LaptopTareaPacket::new);

    @Override
    public Type<LaptopTareaPacket> type() { return TYPE; }

    public static void handle(LaptopTareaPacket p, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            var level = PacketGuard.nivelValido(ctx, p.pos());
            if (level == null) return;
            if (!(level.getBlockEntity(p.pos()) instanceof ComputadoraControlCncBlockEntity comp)) return;
            var jugador = (ServerPlayer) ctx.player();

            CncBlockEntity cnc = comp.resolverCnc();
            if (cnc == null) {
                jugador.displayClientMessage(Component.literal("\u00a7eLa Laptop no est\u00e1 vinculada a ninguna CNC (o est\u00e1 descargada)."), true);
                return;
            }
            // A stop order skips the PC and library checks, so it also works while the PC is
            // offline; it resets progreso and clonando as well as the task.
            if (p.cantidad() <= 0) { cnc.tareaItem = ""; cnc.tareaRestante = 0; cnc.progreso = 0; cnc.clonando = false; sincronizarCnc(cnc); return; }
            PcDigitalizadorBlockEntity pc = comp.resolverPc();
            if (pc == null || !pc.enLinea) {
                jugador.displayClientMessage(Component.literal("\u00a7eEl PC enlazado no est\u00e1 en l\u00ednea."), true);
                return;
            }

            // Revalidación en el servidor: el ítem debe tener costo definido y estar en la biblioteca.
            if (TierValorTable.costoDe(p.itemId()) == null) return;
            var server = level.getServer();
            // If getServer returns null, the order is treated like an undigitized item and the
            // player gets the same warning.
            if (server != null && BibliotecaUu.get(server).contiene(p.itemId())) {
                cnc.tareaItem = p.itemId();
                // Example: an order for 100 items is stored as tareaRestante 64, with progreso
                // reset and clonando left false.
                cnc.tareaRestante = Math.min(p.cantidad(), MAX_CANTIDAD);
                cnc.progreso = 0;
                cnc.clonando = false;
                sincronizarCnc(cnc);
            } else {
                jugador.displayClientMessage(Component.literal("\u00a7eEse \u00edtem no est\u00e1 digitalizado."), true);
            }
        });
    }

    private static void sincronizarCnc(CncBlockEntity cnc) {
        cnc.setChanged();
        var nivel = cnc.getLevel();
        // A CNC entity with no level is only marked changed, without a client update.
        if (nivel != null) {
            BlockPos pos = cnc.getBlockPos();
            nivel.sendBlockUpdated(pos, nivel.getBlockState(pos), nivel.getBlockState(pos), 3);
        }
    }
}
