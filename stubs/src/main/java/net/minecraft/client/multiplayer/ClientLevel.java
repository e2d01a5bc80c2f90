// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * The client copy of a server level (the host creates it and sets it as ServerLevel.clientTwin).
 * Blocks, block entities and entities arrive from the server; tick() takes the server's time and
 * weather, runs the client-side block-entity tickers and ticks the client entities. Particles,
 * sounds and level events are recorded by Level.
 */
public class ClientLevel extends Level {
    private RecipeManager recipeManager;

    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) {
        super(dimension, registryAccess, true);
    }

    /** The recipes the server loaded (the same instance), unless one was set with setRecipeManager. */
    @Override
    public RecipeManager getRecipeManager() {
        if (recipeManager != null) return recipeManager;
        MinecraftServer server = MinecraftServer.getCurrentServer();
        if (server == null) throw new IllegalStateException("No server to take the recipes from");
        return server.getRecipeManager();
    }

    /** Host hook: use this recipe manager instead of the server's. */
    public void setRecipeManager(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
    }

    /** One client tick: server time/weather, client block-entity tickers, client entities. */
    public void tick(BooleanSupplier hasTimeLeft) {
        syncTimeFromServer();
        tickBlockEntities();
        tickEntities();
    }

    /** Takes game time, day time, rain and thunder from the server level of the same dimension. */
    public void syncTimeFromServer() {
        MinecraftServer server = MinecraftServer.getCurrentServer();
        ServerLevel twin = server == null ? null : server.getLevel(dimension());
        if (twin == null) return;
        gameTime = twin.getGameTime();
        dayTime = twin.getDayTime();
        rainLevel = twin.getRainLevel(1.0F);
        thunderLevel = twin.getThunderLevel(1.0F);
    }

    public void tickEntities() {
        for (Entity e : getAllEntities()) {
            if (e.isRemoved() || e.isPassenger()) continue;
            tickNonPassenger(e);
        }
        purgeRemovedEntities();
    }

    public void tickNonPassenger(Entity entity) {
        entity.setOldPosAndRot();
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
        for (Entity p : entity.getPassengers()) tickPassenger(entity, p);
    }

    private void tickPassenger(Entity vehicle, Entity passenger) {
        if (passenger.isRemoved() || passenger.getVehicle() != vehicle) return;
        passenger.setOldPosAndRot();
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(passenger)).isCanceled()) {
            passenger.rideTick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(passenger));
        }
        for (Entity p : passenger.getPassengers()) tickPassenger(passenger, p);
    }

    /** Records the particle (Level) and, in the client's current level, creates it through its provider. */
    @Override
    public void addParticle(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy,
            double dz) {
        super.addParticle(particle, force, x, y, z, dx, dy, dz);
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == this) mc.syncParticleEngine().createParticle(particle, x, y, z, dx, dy, dz);
    }

    /** The entities a frame draws: every entity not removed. */
    public Iterable<Entity> entitiesForRendering() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (!e.isRemoved()) out.add(e);
        return out;
    }
}
