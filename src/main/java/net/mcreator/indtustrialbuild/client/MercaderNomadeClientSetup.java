package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.client.renderer.MercaderNomadeRenderer;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Registro del renderer del mercader nómada.
 *
 * Solo en cliente. Los renderers de entidad se registran en EntityRenderersEvent.RegisterRenderers.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class MercaderNomadeClientSetup {

    /**
     * Client-only subscriber on the MOD bus, so the dedicated server never loads the renderer
     * class.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The entity type must already be registered; each MercaderNomade instance is drawn by a
        // new MercaderNomadeRenderer from this factory.
        event.registerEntityRenderer(IndtustrialbuildCustomEntities.MERCADER_NOMADE.get(), MercaderNomadeRenderer::new);
    }
}
