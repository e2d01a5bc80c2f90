package net.mcreator.indtustrialbuild.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Validacion comun para todo paquete de maquina: jugador de servidor en un ServerLevel,
// chunk cargado y bloque al alcance del jugador. Devuelve null si algo falla: el paquete
// se descarta sin mas.
public final class PacketGuard {
	private PacketGuard() {
	}

	public static ServerLevel nivelValido(IPayloadContext ctx, BlockPos pos) {
		if (pos == null)
			return null;
		// Only a ServerPlayer passes; every later check reads from that player.
		if (!(ctx.player() instanceof ServerPlayer jugador))
			return null;
		if (!(jugador.level() instanceof ServerLevel level))
			return null;
		// A client-chosen position in an unloaded chunk never reaches getBlockEntity.
		if (!level.isLoaded(pos))
			return null;
		// 4.0 is slack added on top of the player's own block reach.
		if (!jugador.canInteractWithBlock(pos, 4.0))
			return null;
		return level;
	}

	// Reenvia el estado guardado a los clientes que vigilan esta posicion.
	public static void sincronizar(ServerLevel level, BlockPos pos) {
		BlockState estado = level.getBlockState(pos);
		// Old and new state are the same because only block entity data changed; flag 3 notifies
		// neighbours and clients.
		level.sendBlockUpdated(pos, estado, estado, 3);
	}
}
