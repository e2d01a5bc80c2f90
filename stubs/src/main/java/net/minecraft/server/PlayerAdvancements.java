// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/** One player's advancement progress (kept in memory per player uuid by the PlayerList). */
public class PlayerAdvancements {
    private final ServerAdvancementManager manager;
    private ServerPlayer player;
    private final Map<ResourceLocation, AdvancementProgress> progress = new LinkedHashMap<>();

    public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
        this.manager = manager;
        this.player = player;
    }

    public void setPlayer(ServerPlayer player) {
        this.player = player;
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement.id(), id -> {
            AdvancementProgress p = new AdvancementProgress();
            p.update(advancement.value().requirements());
            return p;
        });
    }

    /** Grants a criterion; true if it was newly granted. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        AdvancementProgress p = getOrStartProgress(advancement);
        return p.grantProgress(criterion);
    }
}
