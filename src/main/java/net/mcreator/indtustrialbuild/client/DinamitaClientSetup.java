/*
 * Binds the lit-dynamite entity type to its renderer on the client mod event bus, so the game
 * knows how to draw that entity.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.client.renderer.DinamitaEncendidaRenderer;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Registro del renderer de la entidad de dinamita encendida. */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DinamitaClientSetup {
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor reference acts as the factory, and the game calls it to build the
		// renderer.
		event.registerEntityRenderer(IndtustrialbuildCustomEntities.DINAMITA_ENCENDIDA.get(),
				DinamitaEncendidaRenderer::new);
	}
}
