package net.mcreator.indtustrialbuild.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.GlobalPos;

/**
 * Selección pendiente de vinculación por jugador: una posición queda guardada hasta que se
 * consume.
 */
public final class VinculacionSelector {

	private VinculacionSelector() {
	}

	/**
	 * Última posición seleccionada por jugador. Sin persistencia: solo vive en memoria.
	 */
	private static final Map<UUID, GlobalPos> SELECCION = new ConcurrentHashMap<>();

	public static void seleccionar(UUID jugador, GlobalPos pos) {
		// A new selection replaces the previous one; each player holds at most one pending
		// position.
		SELECCION.put(jugador, pos);
	}

	/** Devuelve y quita la selección del jugador ({@code null} si no había). */
	public static GlobalPos consumir(UUID jugador) {
		// remove makes consumption single-use: a second call returns null until the player selects
		// again.
		return SELECCION.remove(jugador);
	}
}
