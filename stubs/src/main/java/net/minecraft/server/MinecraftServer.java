// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.util.thread.SidedThreadGroups;

/**
 * The integrated server: its levels by dimension, the player list, recipes, loot tables and advancements
 * loaded from the classpath data, the tick counter and the one server thread (group SidedThreadGroups.SERVER)
 * that executeBlocking/submit run work on. The host builds it, adds the levels and drives the ticks.
 */
public class MinecraftServer {
    @Nullable
    private static volatile MinecraftServer current;

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess.Frozen registryAccess;
    private final Path worldPath;
    private final PlayerList playerList;
    private final RecipeManager recipeManager;
    private final Map<ResourceLocation, LootTable> lootTables;
    private final ServerAdvancementManager advancements;
    private final ExecutorService executor;
    private volatile Thread serverThread;
    private int tickCount;
    private boolean running = true;

    public MinecraftServer(RegistryAccess.Frozen registryAccess, Path worldPath) {
        this.registryAccess = registryAccess;
        this.worldPath = worldPath;
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(SidedThreadGroups.SERVER, r, "Server thread");
            t.setDaemon(true);
            this.serverThread = t;
            return t;
        });
        // Start the thread now so isSameThread() answers from the beginning.
        try {
            executor.submit(() -> { }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
        this.playerList = new PlayerList(this);
        this.recipeManager = new RecipeManager(registryAccess);
        recipeManager.loadFromClasspath();
        net.neoforged.neoforge.common.loot.LootModifierManager.getInstance().loadFromClasspath();
        this.lootTables = loadLootTables();
        this.advancements = new ServerAdvancementManager(registryAccess);
        current = this;
    }

    /** The running server (ServerLifecycleHooks.getCurrentServer() answers with it), or null. */
    @Nullable
    public static MinecraftServer getCurrentServer() {
        return current;
    }

    // ---- levels ---------------------------------------------------------------------------

    /** Host: adds a level (its dimension is the key). */
    public void addLevel(ServerLevel level) {
        levels.put(level.dimension(), level);
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return new ArrayList<>(levels.values());
    }

    // ---- services -------------------------------------------------------------------------

    public PlayerList getPlayerList() {
        return playerList;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    /** The loot table of that id (the game reaches it through reloadableRegistries()), or the empty one. */
    public LootTable getLootTable(ResourceLocation id) {
        return lootTables.getOrDefault(id, LootTable.EMPTY);
    }

    /** Every data/&lt;ns&gt;/loot_table/&lt;path&gt;.json, id ns:path; one that does not decode is logged and left out. */
    private static Map<ResourceLocation, LootTable> loadLootTables() {
        Map<ResourceLocation, LootTable> out = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, String> e : ServerAdvancementManager.scan("loot_table").entrySet()) {
            try {
                LootTable table = LootTable.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(e.getValue()))
                        .getOrThrow(IllegalArgumentException::new);
                table.setLootTableId(e.getKey());
                out.put(e.getKey(), table);
            } catch (RuntimeException ex) {
                System.err.println("[MinecraftServer] skipping loot table " + e.getKey() + ": " + ex.getMessage());
            }
        }
        return out;
    }

    public RegistryAccess.Frozen registryAccess() {
        return registryAccess;
    }

    public Path getWorldPath(LevelResource resource) {
        return worldPath.resolve(resource.getId()).normalize();
    }

    public int getTickCount() {
        return tickCount;
    }

    /** Host: counts one server tick (before the tick events and level ticks). */
    public void incrementTickCount() {
        tickCount++;
    }

    public boolean isDedicatedServer() {
        return false;
    }

    // ---- the server thread ----------------------------------------------------------------

    public boolean isSameThread() {
        return Thread.currentThread() == serverThread;
    }

    /** Runs the work on the server thread and waits for it (directly when already there). */
    public void executeBlocking(Runnable task) {
        if (isSameThread()) {
            task.run();
            return;
        }
        waitFor(executor.submit(task));
    }

    /** Queues the work on the server thread without waiting. */
    public void execute(Runnable task) {
        if (isSameThread()) {
            task.run();
        } else {
            executor.execute(task);
        }
    }

    /** Runs the supplier on the server thread; the future completes with its value. */
    public <V> CompletableFuture<V> submit(Supplier<V> task) {
        if (isSameThread()) {
            try {
                return CompletableFuture.completedFuture(task.get());
            } catch (RuntimeException e) {
                return CompletableFuture.failedFuture(e);
            }
        }
        return CompletableFuture.supplyAsync(task, executor);
    }

    public CompletableFuture<Void> submit(Runnable task) {
        return submit(() -> {
            task.run();
            return null;
        });
    }

    private static void waitFor(Future<?> f) {
        try {
            f.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException re) throw re;
            if (c instanceof Error err) throw err;
            throw new IllegalStateException(c);
        }
    }

    /** Host: stops the server thread; the static current server is cleared. */
    public void halt(boolean waitForShutdown) {
        running = false;
        executor.shutdown();
        if (current == this) current = null;
    }
}
