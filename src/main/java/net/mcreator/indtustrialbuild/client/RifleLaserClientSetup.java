/*
 * On the client mod bus, registers a renderer that draws nothing for the rifle laser projectile
 * entity type.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Registra el renderer nulo del proyectil invisible en el cliente. */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RifleLaserClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer::new serves as the renderer factory, so the projectile exists as an entity
        // but is never drawn.
        event.registerEntityRenderer(
                IndtustrialbuildCustomEntities.RIFLE_LASER_PROYECTIL.get(),
                NoopRenderer::new
        );
    }
}
