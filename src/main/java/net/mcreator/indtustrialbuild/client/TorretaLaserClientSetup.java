/*
 * Binds the four block entity parts of the laser turret (base, support, head and operator post) to
 * their own renderers on the client. It also gives the seat entity a renderer that draws nothing.
 * All of it happens in one mod-bus handler while the client collects renderers. Each type is read
 * from its registry holder at that moment.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.client.renderer.TorretaLaserBaseRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TorretaLaserCabezaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TorretaLaserPuestoOperadorRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TorretaLaserSoporteRenderer;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

// Renderers de la torreta laser.
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TorretaLaserClientSetup {

    /**
     * Runs during client renderer registration. Each call pairs one registered type with a
     * constructor reference that the client uses as the renderer factory.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw BlockEntityType cast drops the generic parameter, so the holder's value can be
        // passed next to the renderer constructor without naming the block entity class here.
        event.registerBlockEntityRenderer(
                (BlockEntityType) IndtustrialbuildCustomBlockEntities.TORRETA_LASER_BASE.get(),
                TorretaLaserBaseRenderer::new);
        // The support part gets its own renderer, separate from the base.
        event.registerBlockEntityRenderer(
                (BlockEntityType) IndtustrialbuildCustomBlockEntities.TORRETA_LASER_SOPORTE.get(),
                TorretaLaserSoporteRenderer::new);
        // The head part gets its own renderer.
        event.registerBlockEntityRenderer(
                (BlockEntityType) IndtustrialbuildCustomBlockEntities.TORRETA_LASER_CABEZA.get(),
                TorretaLaserCabezaRenderer::new);
        // The operator post gets its own renderer, using the same raw cast as the other three
        // parts.
        event.registerBlockEntityRenderer(
                (BlockEntityType) IndtustrialbuildCustomBlockEntities.TORRETA_LASER_PUESTO_OPERADOR.get(),
                TorretaLaserPuestoOperadorRenderer::new);
        // El asiento invisible: nada propio que renderizar.
        event.registerEntityRenderer(
                (EntityType) IndtustrialbuildCustomEntities.TORRETA_LASER_ASIENTO.get(),
                NoopRenderer::new);
    }
}
