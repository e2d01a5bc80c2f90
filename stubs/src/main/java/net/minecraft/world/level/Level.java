// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.saveddata.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * A world: blocks in a map keyed by BlockPos.asLong() (absent = air), block entities, entities,
 * time, weather, biomes, scheduled ticks and saved data. Build height is -64..319.
 * ServerLevel / ClientLevel extend it; see setBlock for the update rules.
 */
public abstract class Level implements LevelAccessor, ILevelExtension, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    public static final int MAX_LEVEL_SIZE = 30000000;
    /** How many sounds / particles / level events are kept for inspection. */
    private static final int RECORD_LIMIT = 4096;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected float rainLevel;
    protected float thunderLevel;
    protected long gameTime;
    protected long dayTime;

    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final DimensionType dimensionType;
    private DamageSources damageSources;
    private DimensionDataStorage dataStorage;

    private final Map<Long, BlockState> blocks = new ConcurrentHashMap<>();
    /** Non-air block count per 16x16x16 section (for random ticks). */
    private final Map<Long, Integer> sectionCounts = new ConcurrentHashMap<>();
    /** Highest non-air y per column. */
    private final Map<Long, Integer> columnTops = new ConcurrentHashMap<>();
    private final Map<Long, BlockEntity> blockEntities = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<Integer, Entity> entities = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long scheduledTickOrder;

    private Holder<Biome> defaultBiome;
    private final Map<Long, Holder<Biome>> biomeColumns = new ConcurrentHashMap<>();

    private final List<SoundRecord> sounds = Collections.synchronizedList(new ArrayList<>());
    private final List<ParticleRecord> particles = Collections.synchronizedList(new ArrayList<>());
    private final List<LevelEventRecord> levelEvents = Collections.synchronizedList(new ArrayList<>());

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
        // Every dimension gets a minimum of -64 and a height of 384 here, whereas in Minecraft the
        // nether and the end span 0 to 256.
        if (dimension == NETHER) {
            this.dimensionType = new DimensionType(false, true, true, -64, 384);
        } else if (dimension == END) {
            this.dimensionType = new DimensionType(false, false, false, -64, 384);
        } else {
            this.dimensionType = new DimensionType(true, false, false, -64, 384);
        }
    }

    // ---------------------------------------------------------------- basics

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public DimensionType dimensionType() {
        return dimensionType;
    }

    @Override
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    @Override
    public MinecraftServer getServer() {
        return null;
    }

    public abstract RecipeManager getRecipeManager();

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    /** Saved data of this level (kept in memory). */
    public DimensionDataStorage getDataStorage() {
        // Held only in memory: nothing here is ever saved to disk, unlike a Minecraft server
        // level's data storage.
        if (dataStorage == null) dataStorage = new DimensionDataStorage(registryAccess);
        return dataStorage;
    }

    public boolean isInWorldBounds(BlockPos pos) {
        return !isOutsideBuildHeight(pos) && pos.getX() >= -MAX_LEVEL_SIZE && pos.getZ() >= -MAX_LEVEL_SIZE
                && pos.getX() < MAX_LEVEL_SIZE && pos.getZ() < MAX_LEVEL_SIZE;
    }

    public boolean isLoaded(BlockPos pos) {
        // Any position inside the world bounds counts as loaded; Minecraft also requires the chunk
        // there to be loaded.
        return isInWorldBounds(pos);
    }

    @Override
    public boolean hasChunkAt(BlockPos pos) {
        return isInWorldBounds(pos);
    }

    /** World seed (fixed: 0); ServerLevel's WorldGenLevel.getSeed. */
    public long getSeed() {
        // Always 0 in this stub; a Minecraft server level returns its world's seed.
        return 0L;
    }

    @Override
    public void close() {
    }

    // ---------------------------------------------------------------- time and weather

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    public boolean isDay() {
        // Decided from the time of day alone, by the first half of each 24000-tick day (dayTime
        // 25000 gives 1000, so day), while Minecraft's Level.isDay uses the sky darkness instead.
        return dimensionType.hasSkyLight() && Math.floorMod(dayTime, 24000L) < 12000L;
    }

    public float getRainLevel(float partialTick) {
        // partialTick is ignored: there is no interpolation from the previous tick's rain level as
        // in Minecraft; getThunderLevel below likewise uses the raw values.
        return rainLevel;
    }

    public float getThunderLevel(float partialTick) {
        return thunderLevel * rainLevel;
    }

    public void setRainLevel(float level) {
        this.rainLevel = Math.max(0.0F, Math.min(1.0F, level));
    }

    public boolean isRaining() {
        return getRainLevel(1.0F) > 0.2F;
    }

    public boolean isThundering() {
        return dimensionType.hasSkyLight() && getThunderLevel(1.0F) > 0.9F;
    }

    // ---------------------------------------------------------------- blocks

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.VOID_AIR.defaultBlockState();
        BlockState s = blocks.get(pos.asLong());
        return s == null ? Blocks.AIR.defaultBlockState() : s;
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Fluids.EMPTY.defaultFluidState();
        return getBlockState(pos).getFluidState();
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        if (!dimensionType.hasSkyLight()) return false;
        Integer top = columnTops.get(columnKey(pos.getX(), pos.getZ()));
        if (top == null || top <= pos.getY()) return true;
        return LevelAccessor.super.canSeeSky(pos);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    /**
     * Stores the state, then (server) old.onRemove / creates or updates the block entity / new.onPlace
     * (client: block entities only), then with flag 1 notifies the neighbours (NeighborNotifyEvent +
     * neighborChanged), unless flag 16 updates neighbour shapes, and finally calls onBlockStateChange.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        store(pos, state);
        boolean moving = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;

        if (!isClientSide) {
            old.onRemove(this, pos, state, moving);
        } else if (old.getBlock() != state.getBlock() && old.hasBlockEntity()) {
            removeBlockEntity(pos);
        }
        if (state.hasBlockEntity() && getBlockState(pos) == state) {
            BlockEntity be = getBlockEntity(pos);
            if (be == null) {
                be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (be != null) addBlockEntity(be);
            } else {
                be.setBlockState(state);
            }
        }
        if (!isClientSide && !moving) {
            state.onPlace(this, pos, old, moving);
        }

        // UPDATE_CLIENTS (2) gets no handling in this method: Minecraft calls sendBlockUpdated at
        // this stage when that flag is set, while here only onBlockStateChange follows.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            blockUpdated(pos, old.getBlock());
        }
        // Only direct neighbour shapes are updated; Minecraft also runs
        // updateIndirectNeighbourShapes on the old and new states.
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int shapeFlags = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
            BlockState current = getBlockState(pos);
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState ns = getBlockState(n);
                BlockState ns2 = ns.updateShape(d.getOpposite(), current, this, n, pos);
                if (ns2 != ns) {
                    if (ns2.isAir() && !ns.isAir()) {
                        destroyBlock(n, (shapeFlags & Block.UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft - 1);
                    } else {
                        setBlock(n, ns2, shapeFlags, recursionLeft - 1);
                    }
                }
            }
        }
        onBlockStateChange(pos, old, state, flags);
        return true;
    }

    /** Hook after every block change (ServerLevel mirrors the change to its client twin). */
    protected void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Sends a block (and its block entity) to clients; ServerLevel implements it. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    private void store(BlockPos pos, BlockState state) {
        long key = pos.asLong();
        BlockState prev = state.isAir() ? blocks.remove(key) : blocks.put(key, state);
        boolean wasAir = prev == null || prev.isAir();
        long sec = sectionKey(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4);
        long col = columnKey(pos.getX(), pos.getZ());
        if (wasAir && !state.isAir()) {
            sectionCounts.merge(sec, 1, Integer::sum);
            columnTops.merge(col, pos.getY(), Math::max);
        } else if (!wasAir && state.isAir()) {
            sectionCounts.computeIfPresent(sec, (k, v) -> v <= 1 ? null : v - 1);
            Integer top = columnTops.get(col);
            if (top != null && top == pos.getY()) {
                int y = pos.getY() - 1;
                while (y >= getMinBuildHeight() && !blocks.containsKey(BlockPos.asLong(pos.getX(), y, pos.getZ()))) y--;
                if (y < getMinBuildHeight()) columnTops.remove(col);
                else columnTops.put(col, y);
            }
        }
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        FluidState fluid = getFluidState(pos);
        return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        FluidState fluid = getFluidState(pos);
        // Data is 0 here; Minecraft passes Block.getId(state), which clients use for the break
        // particles and sound, and sends no event for fire blocks.
        levelEvent(2001, pos, 0);
        if (dropBlock) {
            BlockEntity be = state.hasBlockEntity() ? getBlockEntity(pos) : null;
            Block.dropResources(state, this, pos, be, entity, ItemStack.EMPTY);
        }
        return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    /** Posts NeighborNotifyEvent and, unless cancelled, calls neighborChanged on the six neighbours. */
    @Override
    public void blockUpdated(BlockPos pos, Block block) {
        updateNeighborsAt(pos, block);
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        BlockEvent.NeighborNotifyEvent event = new BlockEvent.NeighborNotifyEvent(this, pos, getBlockState(pos),
                EnumSet.allOf(Direction.class), false);
        NeoForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return;
        // Visits neighbours in Direction.values() order (down, up, north, south, west, east) and
        // calls them at once, unlike Minecraft, which uses west, east, down, up, north, south and
        // queues the calls through its neighbour updater.
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            getBlockState(n).handleNeighborChanged(this, n, block, pos, false);
        }
    }

    // ---------------------------------------------------------------- block entities

    @Nullable
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return null;
        return blockEntities.get(pos.asLong());
    }

    private void addBlockEntity(BlockEntity be) {
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(be.getBlockPos().asLong(), be);
        if (old != null && old != be) old.setRemoved();
        be.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos.asLong());
        if (be != null) be.setRemoved();
    }

    /** Marks the block entity's data as changed (nothing to save here). */
    public void blockEntityChanged(BlockPos pos) {
    }

    /** Stand-in hook: a snapshot of every block entity, in creation order. */
    public List<BlockEntity> getBlockEntitiesInternal() {
        synchronized (blockEntities) {
            return new ArrayList<>(blockEntities.values());
        }
    }

    /**
     * Stand-in hook (ServerLevel/ClientLevel tick): runs the ticker each block entity's block gives
     * for this side, re-asked every tick; removed block entities are skipped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity be : getBlockEntitiesInternal()) {
            if (be.isRemoved() || getBlockEntity(be.getBlockPos()) != be) continue;
            BlockState state = getBlockState(be.getBlockPos());
            if (!(state.getBlock() instanceof EntityBlock eb) || !be.getType().isValid(state)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    // ---------------------------------------------------------------- scheduled and random ticks

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        addScheduledTick(pos, block, delay);
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        addScheduledTick(pos, fluid, delay);
    }

    private void addScheduledTick(BlockPos pos, Object type, int delay) {
        synchronized (scheduledTicks) {
            for (ScheduledTick t : scheduledTicks) {
                if (t.type == type && t.pos.equals(pos)) return;
            }
            scheduledTicks.add(new ScheduledTick(pos.immutable(), type, gameTime + delay, scheduledTickOrder++));
        }
    }

    /** Stand-in hook (ServerLevel.tick): runs the block and fluid ticks that are due. */
    public void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        synchronized (scheduledTicks) {
            for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
                ScheduledTick t = it.next();
                if (t.due <= gameTime) {
                    due.add(t);
                    it.remove();
                }
            }
        }
        due.sort((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Long.compare(a.order, b.order));
        for (ScheduledTick t : due) {
            if (t.type instanceof Block b) {
                BlockState s = getBlockState(t.pos);
                if (s.is(b)) s.tick((ServerLevel) this, t.pos, random);
            } else if (t.type instanceof Fluid f) {
                FluidState fs = getFluidState(t.pos);
                if (fs.getType() == f) fs.tick(this, t.pos);
            }
        }
    }

    /**
     * Stand-in hook (ServerLevel.tick): for every 16x16x16 section holding a block, picks
     * randomTickSpeed random positions and random-ticks the blocks there that tick randomly.
     */
    public void runRandomTicks(int randomTickSpeed) {
        for (Long sec : new ArrayList<>(sectionCounts.keySet())) {
            int sx = (int) (sec >> 42), sy = (int) (sec << 22 >> 44), sz = (int) (sec << 42 >> 42);
            for (int i = 0; i < randomTickSpeed; i++) {
                BlockPos p = new BlockPos((sx << 4) + random.nextInt(16), (sy << 4) + random.nextInt(16), (sz << 4) + random.nextInt(16));
                BlockState s = getBlockState(p);
                // Every section holding a block is ticked, not only those near players, and fluid
                // states are never random-ticked here, whereas Minecraft random-ticks them too.
                if (s.isRandomlyTicking()) s.randomTick((ServerLevel) this, p, random);
            }
        }
    }

    private static long sectionKey(int sx, int sy, int sz) {
        return ((long) (sx & 0x3FFFFF) << 42) | ((long) (sy & 0xFFFFF) << 22) | (sz & 0x3FFFFFL);
    }

    private static long columnKey(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    private record ScheduledTick(BlockPos pos, Object type, long due, long order) {
    }

    // ---------------------------------------------------------------- signals

    /** Weak signal into pos from direction: the block's own signal, or (for full blocks) the strongest direct signal into it. */
    public int getSignal(BlockPos pos, Direction direction) {
        BlockState s = getBlockState(pos);
        int i = s.getSignal(this, pos, direction);
        // Whether the block passes on direct power is decided by isSolidRender here; Minecraft
        // asks isRedstoneConductor (NeoForge: shouldCheckWeakPower) instead.
        return s.isSolidRender(this, pos) ? Math.max(i, getDirectSignalTo(pos)) : i;
    }

    public int getDirectSignalTo(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            best = Math.max(best, getBlockState(n).getDirectSignal(this, n, d));
            if (best >= 15) break;
        }
        return best;
    }

    public boolean hasSignal(BlockPos pos, Direction direction) {
        return getSignal(pos, direction) > 0;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (hasSignal(pos.relative(d), d)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- heights and biomes

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        Integer top = columnTops.get(columnKey(x, z));
        if (top == null) return getMinBuildHeight();
        Predicate<BlockState> opaque = type.isOpaque();
        for (int y = top; y >= getMinBuildHeight(); y--) {
            if (opaque.test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        }
        return getMinBuildHeight();
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        // One biome per column with y ignored, and plains where none was set; Minecraft stores
        // biomes per 4x4x4 cell.
        Holder<Biome> h = biomeColumns.get(columnKey(pos.getX(), pos.getZ()));
        if (h != null) return h;
        if (defaultBiome == null) defaultBiome = biomeHolder(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains")));
        return defaultBiome;
    }

    /** Stand-in hook (host): the biome of one column (x, z). */
    public void setBiome(int x, int z, ResourceKey<Biome> biome) {
        biomeColumns.put(columnKey(x, z), biomeHolder(biome));
    }

    /** The registry entry for a biome id, created from data/<ns>/worldgen/biome/<id>.json on first use. */
    protected Holder<Biome> biomeHolder(ResourceKey<Biome> key) {
        Registry<Biome> reg = registryAccess.registryOrThrow(Registries.BIOME);
        synchronized (reg) {
            var existing = reg.getHolder(key);
            if (existing.isPresent()) return existing.get();
            return Registry.registerForHolder(reg, key, Biome.fromData(key.location()));
        }
    }

    // ---------------------------------------------------------------- entities

    /** Adds an entity to this level's list (subclasses add side effects). */
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved()) return false;
        entities.put(entity.getId(), entity);
        return true;
    }

    @Nullable
    public Entity getEntity(int id) {
        Entity e = entities.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    /** Stand-in hook: every entity in the list (removed ones included until purged), in order. */
    public List<Entity> getAllEntities() {
        synchronized (entities) {
            return new ArrayList<>(entities.values());
        }
    }

    /** Stand-in hook: takes an entity out of the list. */
    public void removeEntityInternal(Entity entity) {
        entities.remove(entity.getId(), entity);
    }

    /** Stand-in hook: drops removed entities from the list. */
    public void purgeRemovedEntities() {
        synchronized (entities) {
            entities.values().removeIf(Entity::isRemoved);
        }
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        // Spectators are included here; Minecraft's two-argument form leaves them out through
        // EntitySelector.NO_SPECTATORS.
        return getEntities(except, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (cls.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) {
                T t = cls.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) {
        // Spectators are included here too, unlike Minecraft's two-argument form, which filters
        // with EntitySelector.NO_SPECTATORS.
        return getEntitiesOfClass(cls, box, e -> true);
    }

    /** The players in this level. */
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e instanceof Player p && !p.isRemoved()) out.add(p);
        }
        return out;
    }

    /** Nearest player within maxDistance (negative = any); creativePlayers=true leaves out creative and spectator players. */
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean creativePlayers) {
        Player best = null;
        double bestD = -1;
        for (Player p : players()) {
            if (p.isSpectator() || (creativePlayers && p.isCreative())) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (bestD < 0 || d < bestD)) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** Nearest player within maxDistance (negative = any) that passes the predicate (null = every player). */
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double maxDistance, @Nullable Predicate<Entity> predicate) {
        Player best = null;
        double bestD = -1;
        for (Player p : players()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (bestD < 0 || d < bestD)) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- explosions

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, false, interaction);
    }

    /** Plain explosion: hurts and pushes entities in range and (unless NONE) removes weak blocks. */
    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            ExplosionInteraction interaction) {
        // No game rules are read: MOB destroys blocks even with mob griefing off, and the
        // drop-decay choice for each cause is fixed at the rule defaults (block and mob decay, TNT
        // no decay).
        Explosion.BlockInteraction bi = switch (interaction) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            case BLOCK, MOB -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
            case TNT -> Explosion.BlockInteraction.DESTROY;
            case TRIGGER -> Explosion.BlockInteraction.TRIGGER_BLOCK;
        };
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, bi);
        if (!isClientSide) explosion.explode();
        return explosion;
    }

    /** What an explosion does to blocks, by cause. */
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }

    // ---------------------------------------------------------------- sounds, particles, level events (recorded)

    @Override
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        // Nothing is played: the sound is only recorded, and record keeps the newest RECORD_LIMIT
        // entries by dropping the oldest.
        record(sounds, new SoundRecord(player, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(particle, false, x, y, z, dx, dy, dz);
    }

    public void addParticle(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        // Only recorded; no particle reaches any client.
        record(particles, new ParticleRecord(particle, force, x, y, z, dx, dy, dz));
    }

    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
        // Only recorded; no client is sent the event.
        record(levelEvents, new LevelEventRecord(player, type, pos, data));
    }

    private static <T> void record(List<T> list, T entry) {
        synchronized (list) {
            if (list.size() >= RECORD_LIMIT) list.remove(0);
            list.add(entry);
        }
    }

    public record SoundRecord(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
    }

    public record ParticleRecord(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy,
            double dz) {
    }

    public record LevelEventRecord(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.location() + "]";
    }
}
