/*
 * Sets up the mod's client-side drawing in two handlers. registerRenderers binds renderer
 * factories to block entity types, and onClientSetup queues work that assigns chunk render layers
 * to ARMAZON_PERFORADORA and the pipe blocks. Whether Flywheel is loaded splits the path. When it
 * is, GENERADOR_EOLICO, BOMBA_PETROLEO, RUEDA_HIDRAULICA and the eight fluid pipe types get no
 * block entity renderer here, and IndtustrialbuildFlywheelIntegration.register is queued instead.
 * When it is not, these renderers are bound and the integration never runs. The two handlers share
 * no state.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.client.flywheel.IndtustrialbuildFlywheelIntegration;
import net.mcreator.indtustrialbuild.client.renderer.BombaPetroleoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.BorneraRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CncBlockEntityRenderer;
import net.mcreator.indtustrialbuild.client.renderer.EngancheRenderer;
import net.mcreator.indtustrialbuild.client.renderer.FluidPipeRenderer;
import net.mcreator.indtustrialbuild.client.renderer.GeneradorEolicoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.ItemPipeRenderer;
import net.mcreator.indtustrialbuild.client.renderer.MotorBlockRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PerforadoraIndustrialBER;
import net.mcreator.indtustrialbuild.client.renderer.ReactorNuclearCentralBER;
import net.mcreator.indtustrialbuild.client.renderer.RecicladoraBlockEntityRenderer;
import net.mcreator.indtustrialbuild.client.renderer.RuedaHidraulicaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.SubestacionRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TableroAtRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TomacorrienteRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaEsmeraldaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaPedidoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaPiedraRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaProveedoraRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaRutaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TuberiaStockRenderer;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Both handled events are mod-bus lifecycle events, so the class subscribes on the MOD bus. value
 * = Dist.CLIENT keeps the subscription off dedicated servers, where client rendering classes don't
 * exist.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class IndtustrialbuildModClient {

    // Each call pairs a block entity type with a factory, and the game later invokes that factory
    // with a renderer context to build the renderer; the call itself constructs nothing. The
    // .get() on each holder resolves the registered type, so every type named here must already be
    // registered when this event fires.
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // --- Renderers legacy: SOLO registrar cuando Flywheel NO esta presente ---
        if (!ModList.get().isLoaded("flywheel")) {
            // When Flywheel is loaded, this type gets no block entity renderer from this method,
            // and onClientSetup queues the Flywheel integration instead. The same test guards the
            // pump, RUEDA_HIDRAULICA and the fluid pipes, so a block meant to be drawn through
            // Flywheel needs its registration behind the same check.
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.GENERADOR_EOLICO.get(), GeneradorEolicoRenderer::new);
        }

        if (!ModList.get().isLoaded("flywheel")) {
            // Each guard repeats the ModList lookup, but the answer is the same for every call in
            // one run, because the set of loaded mods is fixed once loading is done.
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.BOMBA_PETROLEO.get(), BombaPetroleoRenderer::new);
        }

        // Rueda Hidraulica
        if (!ModList.get().isLoaded("flywheel")) {
            // This is the last of the single blocks that depend on Flywheel; everything from the
            // CNC down to the item pipes registers unconditionally.
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.RUEDA_HIDRAULICA.get(), RuedaHidraulicaRenderer::new);
        }

        // Registro del renderer para la CNC
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.CNC.get(), CncBlockEntityRenderer::new);

        // Registro para el renderer de la Recicladora
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.RECICLADORA.get(), RecicladoraBlockEntityRenderer::new);

        // Registro del renderer para el TOMACORRIENTE
        event.registerBlockEntityRenderer(IndtustrialbuildCustomBlockEntities.TOMACORRIENTE.get(), TomacorrienteRenderer::new);

        // Enganche, bornera y tablero
        event.registerBlockEntityRenderer(IndtustrialbuildCustomBlockEntities.ENGANCHE.get(), EngancheRenderer::new);
        // BORNERA and TABLERO_AT, like TOMACORRIENTE, ENGANCHE and SUBESTACION, come from
        // IndtustrialbuildCustomBlockEntities, while the rest come from
        // IndtustrialbuildModBlockEntities. A new type must be read from whichever holder declares
        // it.
        event.registerBlockEntityRenderer(IndtustrialbuildCustomBlockEntities.BORNERA.get(), BorneraRenderer::new);
        event.registerBlockEntityRenderer(IndtustrialbuildCustomBlockEntities.TABLERO_AT.get(), TableroAtRenderer::new);

        // Subestacion
        event.registerBlockEntityRenderer(IndtustrialbuildCustomBlockEntities.SUBESTACION.get(), SubestacionRenderer::new);

        // Registrar el renderer para el bloque Motor
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.MOTOR.get(), MotorBlockRenderer::new);

        // MULTIBLOQUE - Registro del renderer para la Perforadora Industrial
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.PERFORADORA_INDUSTRIAL.get(), PerforadoraIndustrialBER::new);

        // Tubería V1
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_DIAMANTE_V_1.get(), TuberiaRenderer::new);
        // Tuberías logísticas
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_PIEDRA.get(), TuberiaPiedraRenderer::new);
        // Each logistics pipe type has its own renderer class, so changing one pipe's drawing
        // leaves the others alone. These and the esmeralda pipe render whether or not Flywheel is
        // present.
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_PROVEEDORA.get(), TuberiaProveedoraRenderer::new);
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_PEDIDO.get(), TuberiaPedidoRenderer::new);
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_RUTA.get(), TuberiaRutaRenderer::new);
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_STOCK.get(), TuberiaStockRenderer::new);
        // Serie esmeralda
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_ESMERALDA.get(), TuberiaEsmeraldaRenderer::new);
        // Serie base Vanilla: renderer genérico de tubería de items
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_HIERRO.get(), ctx -> new ItemPipeRenderer<>(ctx));
        // The hierro, oro, madera, obsidiana and piedra lisa pipes share the generic
        // ItemPipeRenderer. Each lambda builds a separate instance, and the diamond lets the
        // compiler infer the type argument from the block entity type passed in the same call.
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_ORO.get(), ctx -> new ItemPipeRenderer<>(ctx));
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_MADERA.get(), ctx -> new ItemPipeRenderer<>(ctx));
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_OBSIDIANA.get(), ctx -> new ItemPipeRenderer<>(ctx));
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_PIEDRA_LISA.get(), ctx -> new ItemPipeRenderer<>(ctx));

        // Tuberías de Fluido: solo cuando Flywheel NO esta presente
        if (!ModList.get().isLoaded("flywheel")) {
            // All eight fluid pipe types share FluidPipeRenderer behind a single Flywheel check,
            // so with Flywheel loaded none of them gets a block entity renderer from this method.
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_MADERA.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA_LISA.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_HIERRO.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ORO.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ESMERALDA.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_OBSIDIANA.get(), FluidPipeRenderer::new);
            event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_DIAMANTE.get(), FluidPipeRenderer::new);
        }

        // REACTOR NUCLEAR CENTRAL
        event.registerBlockEntityRenderer(IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_CENTRAL.get(), ReactorNuclearCentralBER::new);
        // This message is logged on both branches, so it does not tell whether the
        // Flywheel-dependent renderers were bound.
        IndtustrialbuildMod.LOGGER.info("=== RENDERERS REGISTRADOS ===");
    }

    // Client setup handlers may run off the main thread, so both jobs go through enqueueWork,
    // which defers them to the main thread after the parallel setup phase.
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Integración con Flywheel SOLO si Flywheel está cargado
        if (ModList.get().isLoaded("flywheel")) {
            // This branch runs exactly when registerRenderers skipped the guarded renderers,
            // because both read the same loaded-mod check; the two paths never both apply to those
            // blocks.
            event.enqueueWork(IndtustrialbuildFlywheelIntegration::register);
        }

        // Configurar render layers para bloques con transparencia
        event.enqueueWork(() -> {
            // Configurar transparencia para los bloques
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildCustomBlocks.ARMAZON_PERFORADORA.get(),
                    net.minecraft.client.renderer.RenderType.cutout()
            );
            // Transparencia de las tuberías
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            // Render layers are set per block. ARMAZON_PERFORADORA uses cutout, which draws each
            // texel fully or not at all. Each pipe uses translucent, so partially transparent
            // texels blend with whatever lies behind them.
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_PIEDRA.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_PEDIDO.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_RUTA.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_STOCK.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_ESMERALDA.get(),
                    net.minecraft.client.renderer.RenderType.translucent()
            );
            // Tuberías base Vanilla
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_HIERRO.get(), net.minecraft.client.renderer.RenderType.translucent());
            // Layer assignment and renderer registration are separate lists, so a new pipe block
            // needs a setRenderLayer call here as well as its registerBlockEntityRenderer line.
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_ORO.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_MADERA.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_OBSIDIANA.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_PIEDRA_LISA.get(), net.minecraft.client.renderer.RenderType.translucent());
            // Tuberías de Fluido
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get(), net.minecraft.client.renderer.RenderType.translucent());
            // Unlike their renderers, the fluid pipes get the translucent layer whether or not
            // Flywheel is loaded, since nothing in this lambda checks for Flywheel.
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA_LISA.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_HIERRO.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ORO.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ESMERALDA.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_OBSIDIANA.get(), net.minecraft.client.renderer.RenderType.translucent());
            net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(
                    IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE.get(), net.minecraft.client.renderer.RenderType.translucent());
        });
    }
}
