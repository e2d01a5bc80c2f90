// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * A server level. tick() runs (in this order) game/day time, due scheduled ticks, block-entity
 * tickers, entity ticks (EntityTickEvent.Pre/Post around each), random ticks and the custom spawners,
 * then copies every entity's state to its client twin. Block changes and block-entity updates are
 * mirrored to {@link #clientTwin} (set by the host).
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private static final Connection CLIENT_CONNECTION = new Connection(PacketFlow.CLIENTBOUND);

    private final MinecraftServer server;
    /** The client copy of this level (a ClientLevel); null when no client is attached. */
    @Nullable
    public Level clientTwin;
    private final List<CustomSpawner> customSpawners = new ArrayList<>();
    /** Server entity id -> its client copy. */
    private final Map<Integer, Entity> twins = new HashMap<>();
    private int randomTickSpeed = 3;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, server.registryAccess(), false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RecipeManager getRecipeManager() {
        return server.getRecipeManager();
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ServerPlayer> players() {
        return (List<ServerPlayer>) (List<?>) super.players();
    }

    /** The spawners ticked by this level (ModifyCustomSpawnersEvent fills it). */
    public List<CustomSpawner> getCustomSpawners() {
        return customSpawners;
    }

    public void setRandomTickSpeed(int speed) {
        this.randomTickSpeed = speed;
    }

    // ---- tick -----------------------------------------------------------------------------

    /** One server tick of this level (the host posts LevelTickEvent.Pre/Post around it). */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
        runScheduledTicks();
        tickBlockEntities();
        tickEntities();
        runRandomTicks(randomTickSpeed);
        for (CustomSpawner spawner : new ArrayList<>(customSpawners)) {
            spawner.tick(this, true, true);
        }
        syncTwins();
        for (Entity e : getAllEntities()) {
            if (e.isRemoved()) removeEntityInternal(e);
        }
    }

    private void tickEntities() {
        for (Entity e : getAllEntities()) {
            if (e.isRemoved() || e.isPassenger()) continue;
            tickNonPassenger(e);
        }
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
        if (passenger.isRemoved() || passenger.getVehicle() != vehicle) {
            passenger.stopRiding();
            return;
        }
        if (passenger.level() != this) return;
        passenger.setOldPosAndRot();
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(passenger)).isCanceled()) {
            passenger.rideTick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(passenger));
        }
        for (Entity p : passenger.getPassengers()) tickPassenger(passenger, p);
    }

    // ---- entities -------------------------------------------------------------------------

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.level() != this) entity.setLevel(this);
        if (!super.addFreshEntity(entity)) return false;
        if (!(entity instanceof Player)) createTwin(entity);
        return true;
    }

    /** Host / PlayerList: a player enters this level (its client side is the host's LocalPlayer). */
    public void addNewPlayer(ServerPlayer player) {
        if (player.level() != this) player.setLevel(this);
        super.addFreshEntity(player);
    }

    /** A player arriving from another level. */
    public void addDuringTeleport(Entity entity) {
        if (entity instanceof ServerPlayer p) {
            addNewPlayer(p);
        } else {
            addFreshEntity(entity);
        }
    }

    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        player.remove(reason);
        removeEntityInternal(player);
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : getAllEntities()) {
            if (!e.isRemoved() && e.getUUID().equals(uuid)) return e;
        }
        return null;
    }

    // ---- client twins ---------------------------------------------------------------------

    private void createTwin(Entity e) {
        if (clientTwin == null) return;
        Entity t = e.getType().create(clientTwin);
        if (t == null) return;
        t.setId(e.getId());
        t.setUUID(e.getUUID());
        copyState(e, t);
        t.setOldPosAndRot();
        List<SynchedEntityData.DataValue<?>> values = e.getEntityData().getNonDefaultValues();
        e.getEntityData().packDirty();
        if (values != null) t.getEntityData().assignValues(values);
        clientTwin.addFreshEntity(t);
        twins.put(e.getId(), t);
    }

    private static void copyState(Entity from, Entity to) {
        to.setPos(from.getX(), from.getY(), from.getZ());
        to.setYRot(from.getYRot());
        to.setXRot(from.getXRot());
        to.setDeltaMovement(from.getDeltaMovement());
        to.setOnGround(from.onGround());
    }

    /** After each tick: positions, motion and changed synced data go to the twins; removed ones go. */
    private void syncTwins() {
        if (clientTwin == null) return;
        Map<Integer, Entity> byId = new HashMap<>();
        for (Entity e : getAllEntities()) byId.put(e.getId(), e);
        for (Map.Entry<Integer, Entity> en : new ArrayList<>(twins.entrySet())) {
            Entity t = en.getValue();
            Entity e = byId.get(en.getKey());
            if (e == null || e.isRemoved() || e.level() != this) {
                twins.remove(en.getKey());
                t.onClientRemoval();
                t.remove(e != null && e.getRemovalReason() != null ? e.getRemovalReason() : Entity.RemovalReason.DISCARDED);
                clientTwin.removeEntityInternal(t);
                continue;
            }
            t.setOldPosAndRot();
            copyState(e, t);
            List<SynchedEntityData.DataValue<?>> dirty = e.getEntityData().packDirty();
            if (dirty != null) t.getEntityData().assignValues(dirty);
        }
        // Riding: a twin rides the twin of its server vehicle (players: the client entity with the same uuid).
        for (Entity e : getAllEntities()) {
            if (e.isRemoved()) continue;
            Entity t = twinOrClientCopy(e);
            if (t == null) continue;
            Entity v = e.getVehicle();
            Entity tv = v == null ? null : twinOrClientCopy(v);
            if (tv != t.getVehicle()) {
                if (tv == null) {
                    t.stopRiding();
                } else {
                    t.startRiding(tv, true);
                }
            }
        }
    }

    @Nullable
    private Entity twinOrClientCopy(Entity serverEntity) {
        Entity t = twins.get(serverEntity.getId());
        if (t != null || !(serverEntity instanceof Player) || clientTwin == null) return t;
        for (Entity c : clientTwin.getAllEntities()) {
            if (c.getUUID().equals(serverEntity.getUUID()) && !c.isRemoved()) return c;
        }
        return null;
    }

    // ---- blocks ---------------------------------------------------------------------------

    /** Mirrors each block change to the client twin; a new twin block entity gets the update tag. */
    @Override
    protected void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (clientTwin == null) return;
        BlockEntity twinBefore = clientTwin.getBlockEntity(pos);
        if (clientTwin.getBlockState(pos) != newState) {
            clientTwin.setBlock(pos, newState, Block.UPDATE_KNOWN_SHAPE | Block.UPDATE_CLIENTS);
        }
        BlockEntity serverBe = getBlockEntity(pos);
        BlockEntity twinBe = clientTwin.getBlockEntity(pos);
        if (serverBe == null || twinBe == null) return;
        if (twinBe != twinBefore) {
            twinBe.handleUpdateTag(serverBe.getUpdateTag(registryAccess()), registryAccess());
        } else {
            sendBlockEntityUpdate(serverBe, twinBe);
        }
    }

    /** Sends the block (if the client differs) and the block entity's update packet to the twin. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (clientTwin == null) return;
        BlockState current = getBlockState(pos);
        BlockEntity twinBefore = clientTwin.getBlockEntity(pos);
        if (clientTwin.getBlockState(pos) != current) {
            clientTwin.setBlock(pos, current, Block.UPDATE_KNOWN_SHAPE | Block.UPDATE_CLIENTS);
        }
        BlockEntity serverBe = getBlockEntity(pos);
        BlockEntity twinBe = clientTwin.getBlockEntity(pos);
        if (serverBe == null || twinBe == null) return;
        if (twinBe != twinBefore) {
            twinBe.handleUpdateTag(serverBe.getUpdateTag(registryAccess()), registryAccess());
        } else {
            sendBlockEntityUpdate(serverBe, twinBe);
        }
    }

    private void sendBlockEntityUpdate(BlockEntity serverBe, BlockEntity twinBe) {
        if (serverBe.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            twinBe.onDataPacket(CLIENT_CONNECTION, packet, registryAccess());
        }
    }

    // ---- particles ------------------------------------------------------------------------

    /**
     * Sends particles to the players near (x, y, z): spawned in the client twin.
     * Returns how many players were within 32 blocks.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        if (clientTwin != null) {
            if (count == 0) {
                clientTwin.addParticle(particle, x, y, z, xDist * speed, yDist * speed, zDist * speed);
            } else {
                for (int i = 0; i < count; i++) {
                    clientTwin.addParticle(particle, x + random.nextGaussian() * xDist, y + random.nextGaussian() * yDist,
                            z + random.nextGaussian() * zDist, random.nextGaussian() * speed,
                            random.nextGaussian() * speed, random.nextGaussian() * speed);
                }
            }
        }
        int n = 0;
        for (ServerPlayer p : players()) {
            if (p.distanceToSqr(x, y, z) < 32.0 * 32.0) n++;
        }
        return n;
    }

    /**
     * Sends particles to one player only (longDistance: seen from afar). Recorded like the others;
     * spawned in the client twin when that player is in this level. True if it was sent.
     */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T particle, boolean longDistance, double x,
            double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        if (player.level() != this) return false;
        if (!longDistance && player.distanceToSqr(x, y, z) >= 32.0 * 32.0) return false;
        sendParticles(particle, x, y, z, count, xDist, yDist, zDist, speed);
        return true;
    }

    @Override
    public String toString() {
        return "ServerLevel[" + dimension().location() + "]";
    }
}
