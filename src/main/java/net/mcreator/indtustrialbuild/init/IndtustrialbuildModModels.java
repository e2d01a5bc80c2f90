package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.model.Modelbotas_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modelcapucha_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modelgrebas_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modeljetpack;
import net.mcreator.indtustrialbuild.client.model.Modeljetpack_electrico_v6_mcreator;
import net.mcreator.indtustrialbuild.client.model.Modelpeto_goma_antirradiacion;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only, since layer definitions exist only for rendering.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IndtustrialbuildModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modeljetpack.LAYER_LOCATION, Modeljetpack::createBodyLayer);
event.registerLayerDefinition(Modeljetpack_electrico_v6_mcreator.LAYER_LOCATION, Modeljetpack_electrico_v6_mcreator::createBodyLayer);
 event.registerLayerDefinition(Modelbotas_goma_antirradiacion.LAYER_LOCATION, Modelbotas_goma_antirradiacion::createBodyLayer);

 event.registerLayerDefinition(Modelcapucha_goma_antirradiacion.LAYER_LOCATION, Modelcapucha_goma_antirradiacion::createBodyLayer);
 event.registerLayerDefinition(Modelgrebas_goma_antirradiacion.LAYER_LOCATION, Modelgrebas_goma_antirradiacion::createBodyLayer);
 event.registerLayerDefinition(Modelpeto_goma_antirradiacion.LAYER_LOCATION, Modelpeto_goma_antirradiacion::createBodyLayer);
	}
}
