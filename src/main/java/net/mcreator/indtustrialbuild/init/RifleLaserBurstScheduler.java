package net.mcreator.indtustrialbuild.init;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Servicio de servidor que dispara los proyectiles adicionales de una rafaga
 * del rifle laser. Cada jugador tiene su propia cola en {@link #PENDIENTES};
 * los proyectiles extra se crean via {@link RifleLaserItem#dispararUnProyectil}.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class RifleLaserBurstScheduler {

	/**
	 * Keyed by player UUID, so one player has at most one pending burst. It is a plain HashMap, so
	 * callers must stay on the server thread.
	 */
	private static final Map<UUID, Estado> PENDIENTES = new HashMap<>();

	/** Ticks de espera entre un disparo y el siguiente de la misma rafaga. */
	private static final int TICKS_ENTRE_RAFAGA = 3;

	private static final class Estado {
		int disparosRestantes;
		int ticksHastaProximo;
		final float potencia;

		Estado(int disparosRestantes, int ticksHastaProximo, float potencia) {
			this.disparosRestantes = disparosRestantes;
			this.ticksHastaProximo = ticksHastaProximo;
			this.potencia = potencia;
		}
	}

	/** Programa la cola de rafaga de un jugador, reemplazando la que tuviera. */
	public static void programar(ServerPlayer jugador, int disparosAdicionales, int ticksEntreDisparos, float potencia) {
		// ticksEntreDisparos only sets the delay before the first extra shot. Later shots wait
		// TICKS_ENTRE_RAFAGA. Even 0 extra shots fires one shot, because the count is checked
		// after firing.
		PENDIENTES.put(jugador.getUUID(), new Estado(disparosAdicionales, ticksEntreDisparos, potencia));
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		if (PENDIENTES.isEmpty())
			return;
		Iterator<Map.Entry<UUID, Estado>> it = PENDIENTES.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<UUID, Estado> entry = it.next();
			Estado estado = entry.getValue();
			// Pre-decrement: a delay of 3 fires on the third tick after scheduling. A delay of 1
			// or less fires on the next tick.
			if (--estado.ticksHastaProximo > 0)
				continue;
			ServerPlayer jugador = event.getServer().getPlayerList().getPlayer(entry.getKey());
			// The player left the server, so their queue is dropped.
			if (jugador == null) {
				it.remove();
				continue;
			}
			RifleLaserItem.dispararUnProyectil(jugador, true, estado.potencia);
			// Example: 2 extra shots with an initial delay of 3 fire at ticks 3 and 6.
			if (--estado.disparosRestantes <= 0)
				it.remove();
			else
				estado.ticksHastaProximo = TICKS_ENTRE_RAFAGA;
		}
	}
}
