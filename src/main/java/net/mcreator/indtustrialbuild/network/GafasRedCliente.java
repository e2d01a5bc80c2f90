/*
 * Client cache for the goggles' rows: filas requests them from the server through GafasRedPacket,
 * and recibir stores the reply in the static fields that filas reads.
 */
package net.mcreator.indtustrialbuild.network;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

public final class GafasRedCliente {
    private static BlockPos pos;
    private static List<String> filas = List.of();
    private static long recibido, pedido;

    private GafasRedCliente() {}

    static void recibir(BlockPos p, List<String> f) {
        pos = p;
        filas = f;
        recibido = System.currentTimeMillis();
    }

    /** Pide refresco al servidor cada 500 ms o al cambiar de posición (mínimo 100 ms entre pedidos). */
    public static List<String> filas(BlockPos p) {
        long ahora = System.currentTimeMillis();
        // With a request at t=1000, a new position at t=1050 still waits until after t=1100,
        // because of the 100 ms floor.
        if ((ahora - pedido > 500 || !p.equals(pos)) && ahora - pedido > 100) {
            pedido = ahora;
            PacketDistributor.sendToServer(new GafasRedPacket(p.immutable(), List.of()));
        }
        // Rows are dropped once they are over 2 s old or belong to another position; until the
        // first reply, pos is null and an empty list comes back.
        return (p.equals(pos) && ahora - recibido < 2000) ? filas : List.of();
    }
}
