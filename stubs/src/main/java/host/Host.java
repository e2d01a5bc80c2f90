// The start: a short host that plays FML's and NeoForge's part (loading and registration) and the game's loop (server and client ticks, a player's actions) for one mod.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.WorldgenData;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ModifyCustomSpawnersEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Boots the mod found on the classpath (the jar or folder holding META-INF/neoforge.mods.toml),
 * starts a server with an overworld and a nether, logs one player in on a client in the same JVM,
 * and then runs ticks and the player's actions the way the game dispatches them. Server work runs on
 * the server thread; the caller's thread is the client's.
 */
public final class Host {
    /** Registries in the order NeoForge fires RegisterEvent for them. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.SOUND_EVENT, NeoForgeRegistries.Keys.FLUID_TYPES, Registries.FLUID, Registries.MOB_EFFECT,
            Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ARMOR_MATERIAL, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.PARTICLE_TYPE, Registries.MENU, Registries.RECIPE_TYPE,
            Registries.RECIPE_SERIALIZER, Registries.FEATURE, Registries.CREATIVE_MODE_TAB,
            NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    /** Half the side of the flat ground built around the origin. */
    public static final int GROUND_RADIUS = 24;
    /** Height of the ground's top (grass) layer. */
    public static final int GROUND_Y = 63;

    private static Host current;

    public final Path gameDir;
    public final String modId;
    public final IEventBus modBus;
    public final ModContainer container;
    public final Object mod;
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    public final BlockColors blockColors = new BlockColors();
    public final Minecraft mc = Minecraft.getInstance();
    public MinecraftServer server;
    public ServerLevel overworld;
    public ServerLevel nether;
    public ServerPlayer player;

    private Host(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        Files.createDirectories(gameDir);
        FMLPaths.loadAbsolutePaths(gameDir);
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        Bootstrap.bootStrap();

        // 1. Find the mod and its subscribers, construct it with the mod bus inside its container.
        URL toml = Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null)
            throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (!m.find())
            throw new IllegalStateException("neoforge.mods.toml names no modId");
        this.modId = m.group(1);
        this.modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        this.container = new ModContainer(modId, modBus);
        ModList.get().addContainer(container);

        Class<?> modClass = null;
        for (String name : classesBeside(toml)) {
            Class<?> c = Class.forName(name, false, Host.class.getClassLoader());
            Mod mark = c.getAnnotation(Mod.class);
            if (mark != null && mark.value().equals(modId))
                modClass = c;
            if (c.isAnnotationPresent(EventBusSubscriber.class))
                subscribers.add(c);
        }
        if (modClass == null)
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        ModLoadingContext.get().setActiveContainer(container);
        try {
            this.mod = construct(modClass);
            for (Class<?> c : subscribers) {
                EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
                (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }

            // 2. Registration, in NeoForge's order, then the other mod-bus setup events.
            for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER)
                modBus.post(new RegisterEvent(key, BuiltInRegistries.lookup(key)));
            Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
            modBus.post(new EntityAttributeCreationEvent(attributes));
            attributes.forEach(DefaultAttributes::put);
            RegisterCapabilitiesEvent caps = modBus.post(new RegisterCapabilitiesEvent());
            // NeoForge's own: the vanilla buckets hold fluid like any bucket.
            caps.registerItem(Capabilities.FluidHandler.ITEM, (stack, ctx) -> new FluidBucketWrapper(stack),
                    Items.BUCKET, Items.WATER_BUCKET, Items.LAVA_BUCKET);
            modBus.post(new RegisterPayloadHandlersEvent());
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, FMLPaths.CONFIGDIR.get());
            FMLCommonSetupEvent common = modBus.post(new FMLCommonSetupEvent());
            common.runEnqueuedWork();

            // Client registration and setup.
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new RegisterKeyMappingsEvent(mc.options));
            modBus.post(new RegisterClientExtensionsEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterColorHandlersEvent.Block(blockColors));
            modBus.post(new RegisterGuiLayersEvent());
            modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
            Set<ModelResourceLocation> additional = new HashSet<>();
            modBus.post(new ModelEvent.RegisterAdditional(additional));
            modBus.post(new ModelEvent.ModifyBakingResult(mc.getModelManager().bakeModels(additional)));
            FMLClientSetupEvent client = modBus.post(new FMLClientSetupEvent());
            client.runEnqueuedWork();
        } finally {
            ModLoadingContext.get().setActiveContainer(null);
        }
        // Creative tabs (each build posts BuildCreativeModeTabContentsEvent), then client commands.
        for (CreativeModeTab tab : CreativeModeTabs.allTabs())
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)));
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
    }

    /** The host booted in this JVM, or null. */
    public static Host current() {
        return current;
    }

    /** Loads the mod and runs its registration and setup (once per JVM; later calls return the same host). */
    public static synchronized Host boot(Path gameDir) {
        if (current == null) {
            try {
                current = new Host(gameDir);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    /** Boots (if needed), starts the server with its world and logs the player in. */
    public static synchronized Host start(Path gameDir) {
        Host h = boot(gameDir);
        if (h.server == null)
            h.startServer();
        return h;
    }

    private static Object construct(Class<?> modClass) throws Exception {
        for (Constructor<?> k : modClass.getConstructors()) {
            Class<?>[] p = k.getParameterTypes();
            Object[] args = new Object[p.length];
            boolean ok = true;
            for (int i = 0; i < p.length; i++) {
                if (p[i] == IEventBus.class) args[i] = ModLoadingContext.get().getActiveContainer().getEventBus();
                else if (p[i] == ModContainer.class) args[i] = ModLoadingContext.get().getActiveContainer();
                else ok = false;
            }
            if (ok)
                return k.newInstance(args);
        }
        throw new IllegalStateException(modClass + " has no constructor FML can call");
    }

    /** Names of the classes in the folder or jar that holds the given resource. */
    private static List<String> classesBeside(URL toml) throws IOException {
        List<String> names = new ArrayList<>();
        String u = toml.toString();
        Path root;
        FileSystem jar = null;
        if (u.startsWith("jar:")) {
            jar = FileSystems.newFileSystem(URI.create(u.substring(0, u.indexOf("!/"))), Map.of());
            root = jar.getPath("/");
        } else {
            root = Paths.get(URI.create(u)).getParent().getParent();
        }
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String rel = root.relativize(p).toString().replace('\\', '/');
                if (rel.endsWith(".class") && !rel.contains("-"))
                    names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
            }
        } finally {
            if (jar != null) jar.close();
        }
        Collections.sort(names);
        return names;
    }

    // ---------------------------------------------------------------------------------------
    // Server start
    // ---------------------------------------------------------------------------------------

    private void startServer() {
        Path world = gameDir.resolve("world");
        try {
            Files.createDirectories(world.resolve("serverconfig"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RegistryAccess.Frozen access = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        server = new MinecraftServer(access, world);
        overworld = new ServerLevel(server, Level.OVERWORLD);
        nether = new ServerLevel(server, Level.NETHER);
        for (ServerLevel level : List.of(overworld, nether)) {
            server.addLevel(level);
            ClientLevel twin = new ClientLevel(level.dimension(), access);
            level.clientTwin = twin;
        }
        onServer(() -> {
            ServerLifecycleHooks.handleServerAboutToStart(server);
            // The world's own SERVER configs (created there with their defaults the first time).
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, world.resolve("serverconfig"));
            for (ServerLevel level : server.getAllLevels())
                NeoForge.EVENT_BUS.post(new ModifyCustomSpawnersEvent(level, level.getCustomSpawners()));
            buildGround(overworld, GROUND_RADIUS);
            buildGround(nether, 8);
        });
        ServerPlayer.dimensionChangeListener = (p, old) -> {
            if (mc.player != null && p.getUUID().equals(mc.player.getUUID())) {
                ClientLevel twin = (ClientLevel) p.serverLevel().clientTwin;
                mc.setLevel(twin);
                mc.player.setLevel(twin);
            }
        };
        login();
    }

    /** Stone, dirt and grass from GROUND_Y - 7 to GROUND_Y over a square around the origin. */
    private static void buildGround(ServerLevel level, int radius) {
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                for (int y = GROUND_Y - 7; y <= GROUND_Y; y++) {
                    BlockState s = y == GROUND_Y ? Blocks.GRASS_BLOCK.defaultBlockState()
                            : y >= GROUND_Y - 3 ? Blocks.DIRT.defaultBlockState() : Blocks.STONE.defaultBlockState();
                    level.setBlock(new BlockPos(x, y, z), s, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                }
    }

    /** Logs the player in (again), on the server and on the client, and posts PlayerLoggedInEvent. */
    public void login() {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        onServer(() -> {
            player = new ServerPlayer(server, overworld, profile);
            player.moveTo(0.5, GROUND_Y + 1, 0.5, 0, 0);
            server.getPlayerList().placeNewPlayer(player);
        });
        ClientLevel twin = (ClientLevel) player.serverLevel().clientTwin;
        mc.setLevel(twin);
        mc.player = new LocalPlayer(mc, twin, new ClientPacketListener(mc, server.registryAccess()), profile);
        mc.gameMode = new MultiPlayerGameMode(mc);
        sync();
        onServer(() -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)));
    }

    /** Logs the player out (their data stays with the server for the next login). */
    public void logout() {
        onServer(() -> server.getPlayerList().remove(player));
        mc.player = null;
        mc.gameMode = null;
    }

    /** Generates one chunk of the overworld, its terrain and then its features; returns how many placements succeeded. */
    public int generateChunk(int chunkX, int chunkZ) {
        return call(() -> {
            buildTerrain(overworld, chunkX, chunkZ);
            return WorldgenData.generateChunk(overworld, chunkX, chunkZ);
        });
    }

    /**
     * The game's layers, flat: deepslate from the bottom to y -1, stone up to GROUND_Y - 4, then three of dirt
     * under grass, or four of sand in deserts and badlands.
     */
    private static void buildTerrain(ServerLevel level, int chunkX, int chunkZ) {
        for (int x = chunkX << 4; x < (chunkX + 1) << 4; x++)
            for (int z = chunkZ << 4; z < (chunkZ + 1) << 4; z++) {
                Holder<Biome> biome = level.getBiome(new BlockPos(x, GROUND_Y, z));
                boolean sand = biome.is(ResourceLocation.withDefaultNamespace("desert")) || biome.is(BiomeTags.IS_BADLANDS);
                for (int y = level.getMinBuildHeight(); y <= GROUND_Y; y++) {
                    BlockState s = y < 0 ? Blocks.DEEPSLATE.defaultBlockState() : y < GROUND_Y - 3 ? Blocks.STONE.defaultBlockState()
                            : sand ? Blocks.SAND.defaultBlockState() : y == GROUND_Y ? Blocks.GRASS_BLOCK.defaultBlockState()
                            : Blocks.DIRT.defaultBlockState();
                    level.setBlock(new BlockPos(x, y, z), s, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
                }
            }
    }

    // ---------------------------------------------------------------------------------------
    // Threads and the client view
    // ---------------------------------------------------------------------------------------

    /** Runs server work on the server thread and waits, then brings the client view up to date. */
    public void onServer(Runnable work) {
        server.executeBlocking(work);
        sync();
    }

    /** Like {@link #onServer(Runnable)}, returning the work's result. */
    public <T> T call(Callable<T> work) {
        Object[] out = new Object[1];
        onServer(() -> {
            try {
                out[0] = work.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        @SuppressWarnings("unchecked")
        T t = (T) out[0];
        return t;
    }

    /** Copies what the server sends a player's client: inventory, selected slot, abilities, position, health, menu. */
    public void sync() {
        LocalPlayer local = mc.player;
        if (local == null || player == null)
            return;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (!ItemStack.matches(local.getInventory().getItem(i), s))
                local.getInventory().setItem(i, s.copy());
        }
        local.getInventory().selected = player.getInventory().selected;
        local.getAbilities().mayfly = player.getAbilities().mayfly;
        local.getAbilities().flying = player.getAbilities().flying;
        local.getAbilities().instabuild = player.getAbilities().instabuild;
        local.setShiftKeyDown(player.isShiftKeyDown());
        local.setHealth(player.getHealth());
        local.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
        MultiPlayerGameMode.syncOpenMenu(local);
    }

    // ---------------------------------------------------------------------------------------
    // Ticks
    // ---------------------------------------------------------------------------------------

    /** One game tick: the server's tick on its thread, then the client's. */
    public void tick() {
        BooleanSupplier time = () -> true;
        onServer(() -> {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(time, server));
            for (ServerLevel level : server.getAllLevels()) {
                NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(time, level));
                level.tick(time);
                NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(time, level));
            }
            for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(p));
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
            }
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(time, server));
            server.incrementTickCount();
        });
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        mc.tick();
        if (mc.player != null) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(mc.player));
            // The client's own player ticks too (arm swing, its items' inventoryTick, cooldowns).
            mc.player.tick();
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(mc.player));
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        sync();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            tick();
    }

    // ---------------------------------------------------------------------------------------
    // The player's actions
    // ---------------------------------------------------------------------------------------

    /** Puts a stack in the player's hand (server side; the client copy follows). */
    public void hold(InteractionHand hand, ItemStack stack) {
        onServer(() -> player.setItemInHand(hand, stack));
    }

    public void hold(ItemStack stack) {
        hold(InteractionHand.MAIN_HAND, stack);
    }

    /** Shift held down or not (the game's crouch / secondary use). */
    public void sneak(boolean down) {
        onServer(() -> player.setShiftKeyDown(down));
    }

    /**
     * Right-click on a block face: RightClickBlock per hand on the client and then the server (a
     * cancelled event gives its cancellation result), the block's useItemOn / useWithoutItem, then the
     * item's useOn; when nothing took the click with a non-empty hand, the item's use as in the air.
     */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        return useItemOn(pos, face, Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5));
    }

    public InteractionResult useItemOn(BlockPos pos, Direction face, Vec3 at) {
        BlockHitResult hit = new BlockHitResult(at, face, pos, false);
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult clientResult = useOnSide(mc.player, mc.level, hand, hit);
            InteractionResult serverResult = call(() -> useOnSide(player, player.serverLevel(), hand, hit));
            if (serverResult.consumesAction())
                return serverResult;
            if (clientResult.consumesAction())
                return clientResult;
            if (serverResult == InteractionResult.FAIL)
                return serverResult;
            if (!player.getItemInHand(hand).isEmpty()) {
                InteractionResult r = useItem(hand);
                if (r.consumesAction())
                    return r;
            }
        }
        return InteractionResult.PASS;
    }

    private static InteractionResult useOnSide(Player who, Level level, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(who, hand, pos, hit));
        if (event.isCanceled())
            return event.getCancellationResult();
        ItemStack stack = who.getItemInHand(hand);
        boolean anyHeld = !who.getMainHandItem().isEmpty() || !who.getOffhandItem().isEmpty();
        if (!(who.isSecondaryUseActive() && anyHeld)) {
            BlockState state = level.getBlockState(pos);
            ItemInteractionResult r = state.useItemOn(stack, level, who, hand, hit);
            if (r.consumesAction())
                return r.result();
            if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult r2 = state.useWithoutItem(level, who, hit);
                if (r2.consumesAction())
                    return r2;
            }
        }
        if (!stack.isEmpty() && !who.getCooldowns().isOnCooldown(stack.getItem()))
            return stack.useOn(new UseOnContext(who, hand, hit));
        return InteractionResult.PASS;
    }

    /** Places the held item (a block item) against a face: clicks the block behind {@code where} on {@code face}. */
    public InteractionResult place(BlockPos where, Direction face, ItemStack stack) {
        hold(stack);
        return useItemOn(where.relative(face.getOpposite()), face);
    }

    /** Places on the block below (face UP). */
    public InteractionResult place(BlockPos where, ItemStack stack) {
        return place(where, Direction.UP, stack);
    }

    /** Right-click in the air with one hand: RightClickItem on both sides, then the item's use. */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResult clientResult = useSide(mc.player, mc.level, hand);
        InteractionResult serverResult = call(() -> useSide(player, player.serverLevel(), hand));
        return serverResult.consumesAction() || serverResult == InteractionResult.FAIL ? serverResult : clientResult;
    }

    public InteractionResult useItem() {
        return useItem(InteractionHand.MAIN_HAND);
    }

    private static InteractionResult useSide(Player who, Level level, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(who, hand));
        if (event.isCanceled())
            return event.getCancellationResult();
        ItemStack stack = who.getItemInHand(hand);
        if (stack.isEmpty() || who.getCooldowns().isOnCooldown(stack.getItem()))
            return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = stack.use(level, who, hand);
        if (!level.isClientSide() && r.getObject() != stack)
            who.setItemInHand(hand, r.getObject());
        return r.getResult();
    }

    /** How fast the held item digs the block, after BreakSpeed. */
    public float digSpeed(BlockPos pos) {
        return call(() -> {
            BlockState state = player.serverLevel().getBlockState(pos);
            float speed = player.getMainHandItem().getDestroySpeed(state);
            return NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(player, state, speed, pos)).getNewSpeed();
        });
    }

    /** Breaks a block as the player: BreakEvent (cancellable), removal, the tool's wear, drops through BlockDropsEvent. */
    public boolean breakBlock(BlockPos pos) {
        // While digging the client swings the arm (MultiPlayerGameMode), as the game does.
        if (mc.player != null)
            mc.player.swing(InteractionHand.MAIN_HAND);
        return call(() -> {
            ServerLevel level = player.serverLevel();
            BlockState state = level.getBlockState(pos);
            if (state.isAir())
                return false;
            if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) {
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                return false;
            }
            BlockEntity be = level.getBlockEntity(pos);
            BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, player);
            boolean removed = level.removeBlock(pos, false);
            if (!removed)
                return false;
            if (player.isCreative())
                return true;
            ItemStack tool = player.getMainHandItem();
            ItemStack used = tool.copy();
            tool.mineBlock(level, destroyed, pos, player);
            if (!destroyed.requiresCorrectToolForDrops() || used.isCorrectToolForDrops(destroyed))
                destroyed.getBlock().playerDestroy(level, player, pos, destroyed, be, used);
            return true;
        });
    }

    /**
     * Opens a chest that still holds its loot table: the table is rolled (vanilla's tables are not
     * here, so it gives nothing of its own) and every global loot modifier runs over the roll.
     * Returns what the chest then holds.
     */
    public List<ItemStack> openLootChest(ResourceLocation table) {
        return call(() -> {
            LootParams params = new LootParams.Builder(player.serverLevel())
                    .withParameter(LootContextParams.ORIGIN, player.position())
                    .withOptionalParameter(LootContextParams.THIS_ENTITY, player)
                    .create(LootContextParamSets.CHEST);
            LootContext context = new LootContext.Builder(params).withQueriedLootTableId(table).create(Optional.empty());
            return new ArrayList<>(LootModifierManager.getInstance().modifyLoot(table, new ObjectArrayList<>(), context));
        });
    }

    /** Left-click on an entity: the attack key event on the client, AttackEntityEvent, then the player's attack. */
    public boolean attack(Entity target) {
        InputEvent.InteractionKeyMappingTriggered key = NeoForge.EVENT_BUS.post(
                new InputEvent.InteractionKeyMappingTriggered(0, mc.options.keyAttack, InteractionHand.MAIN_HAND));
        if (key.isCanceled())
            return false;
        return call(() -> {
            Entity t = player.serverLevel().getEntity(target.getId());
            if (t == null)
                t = target;
            if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, t)).isCanceled())
                return false;
            player.attack(t);
            return true;
        });
    }

    /** Clicks a slot of the open menu (on the server; the client menu follows). */
    public void clickSlot(int slot, int button, ClickType type) {
        mc.gameMode.handleInventoryMouseClick(mc.player.containerMenu.containerId, slot, button, type, mc.player);
        sync();
    }

    /** Presses a button of the open menu (clickMenuButton on the server). */
    public void clickButton(int id) {
        mc.gameMode.handleInventoryButtonClick(mc.player.containerMenu.containerId, id);
        sync();
    }

    /** Closes the open menu and screen on both sides. */
    public void closeMenu() {
        mc.player.closeContainer();
        sync();
    }

    /** Presses a key mapping for one client tick, then lets it go (a click nobody read stays queued, as in the game). */
    public void pressKey(KeyMapping key) {
        key.press();
        tick();
        key.setDown(false);
    }

    /** Types a client command (without the slash) as the client player. */
    public int command(String line) throws CommandSyntaxException {
        LocalPlayer p = mc.player;
        CommandSource out = new CommandSource() {
            @Override
            public void sendSystemMessage(Component message) {
                p.displayClientMessage(message, false);
            }

            @Override
            public boolean acceptsFailure() {
                return true;
            }
        };
        CommandSourceStack source = new CommandSourceStack(out, p.position(), new Vec2(p.getXRot(), p.getYRot()), null, 4,
                p.getName().getString(), p.getDisplayName(), null, p);
        return clientCommands.execute(line, source);
    }

    /** Draws one frame on the client (block entities, entities, HUD layers, open screen). */
    public Minecraft.Frame render() {
        return mc.renderFrame(0.5F);
    }

    // ---------------------------------------------------------------------------------------

    /** Boots the mod, prints what it registered, builds the small world and runs some ticks. */
    public static void main(String[] args) {
        Path dir = Paths.get(args.length > 0 ? args[0] : "run").toAbsolutePath();
        Host h = start(dir);
        System.out.println("Mod " + h.modId + " (" + h.mod.getClass().getName() + ") loaded; "
                + h.subscribers.size() + " event subscriber classes.");
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            Registry<?> reg = BuiltInRegistries.lookup(key);
            long own = reg.keySet().stream().filter(id -> id.getNamespace().equals(h.modId)).count();
            System.out.println("  " + key.location() + ": " + own);
        }
        System.out.println("  payloads: " + net.neoforged.neoforge.network.registration.NetworkRegistry.ids().size());
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 100;
        h.tick(ticks);
        System.out.println("World: ground " + (2 * GROUND_RADIUS + 1) + "x" + (2 * GROUND_RADIUS + 1) + " at y " + GROUND_Y
                + ", player " + h.player.getName().getString() + " at " + h.player.blockPosition() + "; ran " + ticks
                + " ticks (server tick " + h.server.getTickCount() + ").");
        h.server.halt(false);
    }
}
