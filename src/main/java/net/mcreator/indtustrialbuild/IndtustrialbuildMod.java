/*
 * Bootstraps the mod: the constructor attaches every registry, recipe registrar and listener to
 * the mod event bus, and collects network payloads into a static map. When the payload
 * registration event fires, that map is handed to the NeoForge registrar and a flag is set so that
 * later additions throw. Server-side code can schedule delayed work with queueServerWork, which
 * the server tick handler counts down and runs. A client helper sends payloads to the server only
 * while a connection exists, and the creative tab listener appends five items to the vanilla
 * building blocks tab.
 */
package net.mcreator.indtustrialbuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.indtustrialbuild.init.CompresorRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.ExtractorRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.HornoElectricoRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEffects;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomSounds;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildIndustrialTab;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildLootModifiers;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModTabs;
import net.mcreator.indtustrialbuild.init.RefineriaMenus;
import net.mcreator.indtustrialbuild.init.TrefiladoraRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.TrituradoraRecipeRegistrar;
import net.mcreator.indtustrialbuild.network.ArmaduraImpulsoCarbonoPacket;
import net.mcreator.indtustrialbuild.network.ArmaduraVelocidadPacket;
import net.mcreator.indtustrialbuild.network.ArmaduraVisionPacket;
import net.mcreator.indtustrialbuild.network.BibliotecaSyncPacket;
import net.mcreator.indtustrialbuild.network.BombaConfigPacket;
import net.mcreator.indtustrialbuild.network.ComputadoraTogglePausaPacket;
import net.mcreator.indtustrialbuild.network.GafasRedPacket;
import net.mcreator.indtustrialbuild.network.GeneradorCreativoModoPacket;
import net.mcreator.indtustrialbuild.network.IntercambiarTanquesPacket;
import net.mcreator.indtustrialbuild.network.LaptopCncPacket;
import net.mcreator.indtustrialbuild.network.LaptopTareaPacket;
import net.mcreator.indtustrialbuild.network.ModoMaquinaPacket;
import net.mcreator.indtustrialbuild.network.MotorEncendidoPacket;
import net.mcreator.indtustrialbuild.network.PcAccionPacket;
import net.mcreator.indtustrialbuild.network.ReactorControlRodPacket;
import net.mcreator.indtustrialbuild.network.RifleLaserDispararPacket;
import net.mcreator.indtustrialbuild.network.RifleLaserModoPacket;
import net.mcreator.indtustrialbuild.network.RifleLaserRecargarPacket;
import net.mcreator.indtustrialbuild.network.TaladroMinandoPacket;
import net.mcreator.indtustrialbuild.network.TorreModoPacket;
import net.mcreator.indtustrialbuild.network.TransformadorModoPacket;
import net.mcreator.indtustrialbuild.network.TrefiladoraModoPacket;
import net.mcreator.indtustrialbuild.network.TuberiaFluidoDiamanteFiltroPacket;
import net.mcreator.indtustrialbuild.util.GafasConfig;
import net.mcreator.indtustrialbuild.worldgen.PetroleoRegistros;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.Tuple;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("indtustrialbuild")
public class IndtustrialbuildMod {
    /**
     * Shared logger, exposed statically for use by the mod's other classes.
     */
    public static final Logger LOGGER = LogManager.getLogger(IndtustrialbuildMod.class);
    public static final String MODID = "indtustrialbuild";

    /**
     * All addNetworkMessage calls here run during construction, before the payload registration
     * event fires, so none of them trip the networkingRegistered guard.
     */
    public IndtustrialbuildMod(IEventBus modEventBus) {
        // Respaldo directo: agregar elementos al tab nativo del juego
        IndtustrialbuildIndustrialTab.REGISTRY.register(modEventBus);
        // Static listener; it fires once per creative tab being built and filters by tab key
        // itself.
        modEventBus.addListener(IndtustrialbuildMod::agregarCablesAlTab);
        
        ExtractorRecipeRegistrar.register(modEventBus);
        TrituradoraRecipeRegistrar.register(modEventBus);
        CompresorRecipeRegistrar.register(modEventBus);
        TrefiladoraRecipeRegistrar.register(modEventBus);
        HornoElectricoRecipeRegistrar.register(modEventBus);
        TrefiladoraModoPacket.registrar();
        // Track: máquinas con modos
        IndtustrialbuildMod.addNetworkMessage(ModoMaquinaPacket.TYPE, ModoMaquinaPacket.CODEC, ModoMaquinaPacket::handle);

        IndtustrialbuildMod.addNetworkMessage(TransformadorModoPacket.TYPE, TransformadorModoPacket.CODEC, TransformadorModoPacket::handle);
        // Intercambia tanque A ↔ tanque B
        IndtustrialbuildMod.addNetworkMessage(IntercambiarTanquesPacket.TYPE, IntercambiarTanquesPacket.CODEC, IntercambiarTanquesPacket::handle);


        RefineriaMenus.REGISTRY.register(modEventBus);


        IndtustrialbuildCustomMenus.REGISTRY.register(modEventBus);
        IndtustrialbuildCustomSounds.REGISTRY.register(modEventBus);
        IndtustrialbuildCustomEffects.REGISTRY.register(modEventBus);
        IndtustrialbuildCustomItems.REGISTRY.register(modEventBus);
        IndtustrialbuildCustomBlocks.REGISTRY.register(modEventBus);
        IndtustrialbuildCustomBlockEntities.REGISTRY.register(modEventBus);
        IndtustrialbuildCustomEntities.REGISTRY.register(modEventBus);
        IndtustrialbuildMod.addNetworkMessage(GeneradorCreativoModoPacket.TYPE, GeneradorCreativoModoPacket.CODEC, GeneradorCreativoModoPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(ReactorControlRodPacket.TYPE, ReactorControlRodPacket.CODEC, ReactorControlRodPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(TorreModoPacket.TYPE, TorreModoPacket.CODEC, TorreModoPacket::handle);


        IndtustrialbuildLootModifiers.REGISTRY.register(modEventBus);
        IndtustrialbuildMod.addNetworkMessage(ComputadoraTogglePausaPacket.TYPE, ComputadoraTogglePausaPacket.CODEC, ComputadoraTogglePausaPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(MotorEncendidoPacket.TYPE, MotorEncendidoPacket.CODEC, MotorEncendidoPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(TuberiaFluidoDiamanteFiltroPacket.TYPE, TuberiaFluidoDiamanteFiltroPacket.CODEC, TuberiaFluidoDiamanteFiltroPacket::handle);
        RifleLaserDispararPacket.registrar();
        RifleLaserModoPacket.registrar();
        RifleLaserRecargarPacket.registrar();
        ArmaduraVisionPacket.registrar();
        ArmaduraVelocidadPacket.registrar();
        ArmaduraImpulsoCarbonoPacket.registrar();
        TaladroMinandoPacket.registrar();
        IndtustrialbuildMod.addNetworkMessage(GafasRedPacket.TYPE, GafasRedPacket.CODEC, GafasRedPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(LaptopCncPacket.TYPE, LaptopCncPacket.CODEC, LaptopCncPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(BibliotecaSyncPacket.TYPE, BibliotecaSyncPacket.CODEC, BibliotecaSyncPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(PcAccionPacket.TYPE, PcAccionPacket.CODEC, PcAccionPacket::handle);
        IndtustrialbuildMod.addNetworkMessage(LaptopTareaPacket.TYPE, LaptopTareaPacket.CODEC, LaptopTareaPacket::handle);

        net.mcreator.indtustrialbuild.worldgen.PetroleoRegistros.registrar(modEventBus);
        net.mcreator.indtustrialbuild.util.GafasConfig.registrar();
        IndtustrialbuildMod.addNetworkMessage(BombaConfigPacket.TYPE, BombaConfigPacket.CODEC, BombaConfigPacket::handle);

        // Registers this instance on the game bus so the @SubscribeEvent tick method below
        // receives server ticks.
        NeoForge.EVENT_BUS.register(this);
        // Deferred until the payload registration event; that is when the collected MESSAGES map
        // is handed to NeoForge.
        modEventBus.addListener(this::registerNetworking);
        IndtustrialbuildModBlocks.REGISTRY.register(modEventBus);
        IndtustrialbuildModBlockEntities.REGISTRY.register(modEventBus);
        IndtustrialbuildModItems.REGISTRY.register(modEventBus);
        IndtustrialbuildModTabs.REGISTRY.register(modEventBus);
        IndtustrialbuildModMenus.REGISTRY.register(modEventBus);
        // Registro de fluidos y sus tipos
        IndtustrialbuildModFluids.REGISTRY.register(modEventBus);
        IndtustrialbuildModFluidTypes.REGISTRY.register(modEventBus);
    }


    /**
     * Appends the four wire items and the raw glass fiber to the vanilla building blocks tab;
     * every other tab passes through unchanged.
     */
    public static void agregarCablesAlTab(BuildCreativeModeTabContentsEvent tabData) {
        // Reference comparison of the tab key; any other tab key leaves the event untouched.
        if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            tabData.accept((ItemLike) IndtustrialbuildModItems.ALAMBRE_ESTANO.get());
            tabData.accept((ItemLike) IndtustrialbuildModItems.ALAMBRE_COBRE.get());
            tabData.accept((ItemLike) IndtustrialbuildModItems.ALAMBRE_ORO.get());
            tabData.accept((ItemLike) IndtustrialbuildModItems.ALAMBRE_ALTO_VOLTAJE.get());
            tabData.accept((ItemLike) IndtustrialbuildModItems.FIBRA_VIDRIO_CRUDA.get());
        }
    }

    // Envia un CustomPacketPayload al servidor solo si hay jugador con conexion activa.
    public static void sendToServer(net.minecraft.network.protocol.common.custom.CustomPacketPayload packet) {
        // This touches the client Minecraft singleton, so it can only be called from client-side
        // code.
        Minecraft mc = Minecraft.getInstance();
        // Without a player or connection, for example on the title screen, the packet is dropped
        // silently instead of sent.
        if (mc.player == null || mc.player.connection == null)
            return;
        net.neoforged.neoforge.network.PacketDistributor.sendToServer(packet);
    }

    /**
     * Keyed by payload type like MESSAGES; a second add with the same type replaces the earlier
     * entry.
     */
    private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> CLIENT_MESSAGES = new HashMap<>();

    public static <T extends CustomPacketPayload> void addClientBoundMessage(CustomPacketPayload.Type<T> id,
            StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        // Shares the same flag as addNetworkMessage, so client-bound entries are also frozen once
        // registerNetworking has run.
        if (networkingRegistered) {
            throw new IllegalStateException(
                    "Cannot register client-bound messages after networking has been registered");
        }
        CLIENT_MESSAGES.put(id, new NetworkMessage<>(reader, handler));
    }

    /**
     * Pairs a payload's stream codec with its handler so both can be passed to the registrar
     * together later.
     */
    private record NetworkMessage<T extends CustomPacketPayload>(
            StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
    }

    /**
     * Server- and client-bound messages collected during construction; HashMap put means a
     * duplicate type keeps only the last codec and handler.
     */
    private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

    /**
     * Flips to true once at the end of registerNetworking and is never reset.
     */
    private static boolean networkingRegistered = false;

    /**
     * Must be called before the payload registration event, which in practice means during mod
     * construction.
     */
    public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id,
            StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        if (networkingRegistered)
            throw new IllegalStateException("Cannot register new network messages after networking has been registered");
        MESSAGES.put(id, new NetworkMessage<>(reader, handler));
    }

    /**
     * Namespaced to the mod id; every collected payload is registered under this registrar.
     */
    private void registerNetworking(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("indtustrialbuild");
        // playBidirectional registers each payload for both directions with one handler, so the
        // handler itself must cope with whichever side receives it.
        MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, networkMessage.reader(), networkMessage.handler()));
        // Set only after the loop, so a registration made during the loop would still be accepted
        // into the map but not registered.
        networkingRegistered = true;
    }

    /**
     * Each entry holds an action and its remaining tick count; the concurrent queue lets work be
     * added while tick() iterates.
     */
    private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    /**
     * The tick argument is the number of server ticks to wait, e.g. 3 runs the action at the end
     * of the third following tick.
     */
    public static void queueServerWork(int tick, Runnable action) {
        // Calls from any other thread group, such as the client, are ignored without error and the
        // action never runs.
        if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
            workQueue.add(new Tuple<>(action, tick));
    }

    /**
     * Runs after each server tick and advances every pending countdown by one.
     */
    @SubscribeEvent
    public void tick(ServerTickEvent.Post event) {
        // Due actions are gathered first and run after the countdown pass, so work queued by a
        // running action is not counted down in the same tick.
        List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
        workQueue.forEach(work -> {
            // Tuple is mutable, so the countdown is updated in place; an entry queued with 0 or a
            // negative count goes to -1 or below, never equals 0, and stays queued without
            // running.
            work.setB(work.getB() - 1);
            // Worked example: queued with 2, the first tick leaves 1 and the second leaves 0, so
            // the action runs on the second tick.
            if (work.getB() == 0)
                actions.add(work);
        });
        // Actions run in queue order; an exception here propagates out of the tick handler before
        // removeAll is reached.
        actions.forEach(e -> e.getA().run());
        // Removal happens after all due actions have run, taking out exactly the entries collected
        // in this tick.
        workQueue.removeAll(actions);
    }
}
