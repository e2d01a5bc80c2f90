// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * The logged-in players. A player's NBT is kept when they log out and read back when they log in
 * again (as the world's playerdata would), and so is their advancement progress.
 */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, ServerPlayer> playersByUUID = new HashMap<>();
    private final Map<UUID, CompoundTag> savedData = new HashMap<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Host: logs a player in: reads back their saved data (if they were here before) and adds them
     * to their level, seated again on what they rode. The host posts PlayerLoggedInEvent afterwards.
     */
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag saved = savedData.get(player.getUUID());
        if (saved != null) player.load(saved);
        players.add(player);
        playersByUUID.put(player.getUUID(), player);
        getPlayerAdvancements(player).setPlayer(player);
        player.serverLevel().addNewPlayer(player);
        if (saved != null && saved.contains("RootVehicle")) {
            CompoundTag tag = saved.getCompound("RootVehicle").getCompound("Entity");
            Entity vehicle = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(player.serverLevel());
            vehicle.load(tag);
            player.serverLevel().addFreshEntity(vehicle);
            player.startRiding(vehicle, true);
        }
    }

    /** Logs a player out: saves their data, with what they ride, and takes both out of their level. */
    public void remove(ServerPlayer player) {
        save(player);
        Entity vehicle = player.getVehicle();
        if (vehicle != null) {
            player.stopRiding();
            vehicle.setRemoved(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        }
        player.serverLevel().removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
        playersByUUID.remove(player.getUUID());
    }

    protected void save(ServerPlayer player) {
        savedData.put(player.getUUID(), player.saveWithoutId(new CompoundTag()));
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    @Nullable
    public ServerPlayer getPlayer(UUID uuid) {
        return playersByUUID.get(uuid);
    }

    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        return advancements.computeIfAbsent(player.getUUID(),
                id -> new PlayerAdvancements(server.getAdvancements(), player));
    }
}
