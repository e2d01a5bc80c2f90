// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** A spawner the server level ticks (added with ModifyCustomSpawnersEvent). */
public interface CustomSpawner {
    int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies);
}
