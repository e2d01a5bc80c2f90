/*
 * When a player logs in on the server, sends that player the world's current unlocked-id library
 * so their client copy starts in sync.
 */
package net.mcreator.indtustrialbuild.util;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Sincroniza la biblioteca al cliente cuando el jugador entra al servidor.
 */
@EventBusSubscriber(modid = "indtustrialbuild")
public class BibliotecaEventos {

	@SubscribeEvent
	public static void alEntrar(PlayerEvent.PlayerLoggedInEvent event) {
		// The instanceof check skips non-server players, and the null check guards the server
		// lookup.
		if (event.getEntity() instanceof ServerPlayer jugador && jugador.getServer() != null)
			BibliotecaUu.get(jugador.getServer()).enviarA(jugador);
	}
}
