// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.event.level;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.CustomSpawner;
import net.neoforged.bus.api.Event;

/** Posted once per ServerLevel when it is created; the spawner list is the level's own. */
public class ModifyCustomSpawnersEvent extends Event {
    private final ServerLevel serverLevel;
    private final List<CustomSpawner> customSpawners;

    public ModifyCustomSpawnersEvent(ServerLevel serverLevel, List<CustomSpawner> customSpawners) {
        this.serverLevel = serverLevel;
        this.customSpawners = customSpawners;
    }

    public ServerLevel getLevel() {
        return serverLevel;
    }

    public void addCustomSpawner(CustomSpawner customSpawner) {
        customSpawners.add(customSpawner);
    }
}
