// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** The world as seen by world generation (features). ServerLevel implements it. */
public interface WorldGenLevel extends LevelAccessor {
    long getSeed();

    default ServerLevel getLevel() {
        return (ServerLevel) this;
    }
}
