package net.mcreator.indtustrialbuild.util;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.mcreator.indtustrialbuild.network.BibliotecaSyncPacket;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Biblioteca a nivel de <b>mundo</b> (todo el servidor), guardada en {@code SavedData}: al
 * desbloquear una entrada queda disponible para todos. Al cambiar, la sincroniza a todos los
 * jugadores conectados.
 */
public class BibliotecaUu extends SavedData {

	private static final String NOMBRE = "indtustrialbuild_biblioteca_uu";

	/**
	 * TreeSet keeps ids unique and sorted, so saved and synced lists come out in alphabetical
	 * order.
	 */
	private final TreeSet<String> ids = new TreeSet<>();

	/** Obtiene (o crea) la biblioteca del servidor. */
	public static BibliotecaUu get(MinecraftServer server) {
		// Stored in the overworld's data storage, so all dimensions share one library; it is
		// created empty on first request.
		return server.overworld().getDataStorage().computeIfAbsent(
				new SavedData.Factory<>(BibliotecaUu::new, BibliotecaUu::cargar, null), NOMBRE);
	}

	private static BibliotecaUu cargar(CompoundTag tag, HolderLookup.Provider lookup) {
		BibliotecaUu b = new BibliotecaUu();
		// A missing "ids" key yields an empty list, so a world without saved data loads an empty
		// library.
		ListTag lista = tag.getList("ids", Tag.TAG_STRING);
		for (int i = 0; i < lista.size(); i++)
			b.ids.add(lista.getString(i));
		return b;
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider lookup) {
		ListTag lista = new ListTag();
		for (String id : ids)
			lista.add(StringTag.valueOf(id));
		tag.put("ids", lista);
		return tag;
	}

	public boolean contiene(String id) {
		return ids.contains(id);
	}

	public List<String> todos() {
		return new ArrayList<>(ids);
	}

	/** Desbloquea una entrada. Devuelve {@code true} si es nueva. Sincroniza a todos. */
	public boolean agregar(String id, MinecraftServer server) {
		// Duplicate ids return false early, without marking for save or sending a packet.
		if (!ids.add(id))
			return false;
		setDirty();
		// Every connected player receives the full list, not just the new id.
		PacketDistributor.sendToAllPlayers(new BibliotecaSyncPacket(todos()), new CustomPacketPayload[0]);
		return true;
	}

	/** Envía la biblioteca actual a un jugador. */
	public void enviarA(ServerPlayer jugador) {
		PacketDistributor.sendToPlayer(jugador, new BibliotecaSyncPacket(todos()), new CustomPacketPayload[0]);
	}
}
