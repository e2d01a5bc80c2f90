/*
 * Ties the mod's block entity types to their Flywheel visual classes, and every registration skips
 * vanilla block entity rendering for each instance. register calls get() on each deferred holder,
 * so those holders must already be bound when it runs. Eight fluid pipe types share
 * TuberiaFluidoVisual through registerFluidPipe, while the tank, wind generator, oil pump and
 * water wheel each get their own builder.
 */
package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;

/**
 * Registra un visualizador Flywheel por cada tipo de BlockEntity con geometria
 * animada. Los pipes usan un visualizador compartido ({@link TuberiaFluidoVisual}).
 * En todos se omite el renderer vanilla.
 */
public class IndtustrialbuildFlywheelIntegration {

    public static void register() {
        // Fuerza la inicializacion de la clase antes de registrar los visualizadores.
        RuedaHidraulicaVisual.ensureLoaded();

        // Each pipe material is its own BlockEntityType and needs its own registration, even
        // though all of them use the same visual class.
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_MADERA);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA_LISA);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_HIERRO);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ORO);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ESMERALDA);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_OBSIDIANA);
        registerFluidPipe(IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_DIAMANTE);

        // The cast gives the builder the concrete block entity type so the factory lambda receives
        // a typed block entity, and skipVanillaRender returning true hands all drawing to the
        // visual.
        SimpleBlockEntityVisualizer.builder((net.minecraft.world.level.block.entity.BlockEntityType<net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity>) IndtustrialbuildModBlockEntities.TANQUE_FLUIDO.get())
            .factory((ctx, blockEntity, partialTick) -> new TanqueFluidoVisual(ctx, blockEntity, partialTick))
            .skipVanillaRender(be -> true)
            .apply();

        // Builds an EolicoVisual for each wind generator, with vanilla rendering always skipped.
        SimpleBlockEntityVisualizer.builder((net.minecraft.world.level.block.entity.BlockEntityType<net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity>) IndtustrialbuildModBlockEntities.GENERADOR_EOLICO.get())
            .factory((ctx, blockEntity, partialTick) -> new EolicoVisual(ctx, blockEntity, partialTick))
            .skipVanillaRender(be -> true)
            .apply();

        SimpleBlockEntityVisualizer.builder((net.minecraft.world.level.block.entity.BlockEntityType<net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity>) IndtustrialbuildModBlockEntities.BOMBA_PETROLEO.get())
            .factory((ctx, blockEntity, partialTick) -> new BombaVisual(ctx, blockEntity, partialTick))
            .skipVanillaRender(be -> true)
            .apply();

        // Builds a RuedaHidraulicaVisual for each water wheel, and its static model setup has
        // already run through ensureLoaded above.
        SimpleBlockEntityVisualizer.builder((net.minecraft.world.level.block.entity.BlockEntityType<net.mcreator.indtustrialbuild.block.entity.RuedaHidraulicaBlockEntity>) IndtustrialbuildModBlockEntities.RUEDA_HIDRAULICA.get())
            .factory((ctx, blockEntity, partialTick) -> new RuedaHidraulicaVisual(ctx, blockEntity, partialTick))
            .skipVanillaRender(be -> true)
            .apply();
    }

    /**
     * Only pass holders whose block entities extend AbstractFluidPipeBlockEntity, because the
     * unchecked cast below assumes that.
     */
    private static void registerFluidPipe(net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.world.level.block.entity.BlockEntityType<?>, ?> holder) {
        @SuppressWarnings("unchecked")
        net.minecraft.world.level.block.entity.BlockEntityType<net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity> type =
            (net.minecraft.world.level.block.entity.BlockEntityType<net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity>) holder.get();
        // The constructor reference matches the factory's (context, block entity, partial tick)
        // signature.
        SimpleBlockEntityVisualizer.builder(type)
            .factory(TuberiaFluidoVisual::new)
            .skipVanillaRender(be -> true)
            .apply();
    }
}
