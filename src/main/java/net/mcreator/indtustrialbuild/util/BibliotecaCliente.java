package net.mcreator.indtustrialbuild.util;

import java.util.List;

/**
 * Copia del lado cliente de la biblioteca (ids ya desbloqueados), actualizada por
 * {@link net.mcreator.indtustrialbuild.network.BibliotecaSyncPacket}.
 */
public final class BibliotecaCliente {

	private BibliotecaCliente() {
	}

	/** Ids desbloqueados. */
	public static volatile List<String> ids = List.of();

	public static boolean contiene(String id) {
		// Starts as an empty list, so every lookup returns false until the first sync arrives.
		return ids.contains(id);
	}
}
