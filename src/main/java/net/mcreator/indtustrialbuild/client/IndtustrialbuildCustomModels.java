/*
 * Registers the layer definitions of the mod's custom entity models on the client, pairing each
 * model's layer location with the factory that builds its geometry.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.client.renderer.Modelbrazo_perforadora_industrial;
import net.mcreator.indtustrialbuild.client.renderer.Modelcnc_clonadora_mk1;
import net.mcreator.indtustrialbuild.client.renderer.Modelrecicladora_industrial;
import net.mcreator.indtustrialbuild.client.renderer.Modeltorreta_laser_base;
import net.mcreator.indtustrialbuild.client.renderer.Modeltorreta_laser_cabeza;
import net.mcreator.indtustrialbuild.client.renderer.Modeltorreta_laser_puesto_operador;
import net.mcreator.indtustrialbuild.client.renderer.Modeltorreta_laser_soporte;
import net.mcreator.indtustrialbuild.client.renderer.RifleLaserDisplayModel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Listens on the mod event bus and only on the physical client, since layer definitions are
 * client-side rendering data.
 */
@EventBusSubscriber(modid = "indtustrialbuild", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class IndtustrialbuildCustomModels {
	/** Registra las capas de los modelos de entidad propios del mod. */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each call passes a model's LAYER_LOCATION and a reference to its createBodyLayer method.
		// The game calls that factory when it bakes entity models, then serves the result under
		// that location.
		event.registerLayerDefinition(Modelcnc_clonadora_mk1.LAYER_LOCATION, Modelcnc_clonadora_mk1::createBodyLayer);
		event.registerLayerDefinition(Modelrecicladora_industrial.LAYER_LOCATION, Modelrecicladora_industrial::createBodyLayer);
		event.registerLayerDefinition(Modelbrazo_perforadora_industrial.LAYER_LOCATION, Modelbrazo_perforadora_industrial::createBodyLayer);
		event.registerLayerDefinition(Modeltorreta_laser_base.LAYER_LOCATION, Modeltorreta_laser_base::createBodyLayer);
		event.registerLayerDefinition(Modeltorreta_laser_soporte.LAYER_LOCATION, Modeltorreta_laser_soporte::createBodyLayer);
		event.registerLayerDefinition(Modeltorreta_laser_cabeza.LAYER_LOCATION, Modeltorreta_laser_cabeza::createBodyLayer);
		event.registerLayerDefinition(Modeltorreta_laser_puesto_operador.LAYER_LOCATION, Modeltorreta_laser_puesto_operador::createBodyLayer);
		event.registerLayerDefinition(RifleLaserDisplayModel.LAYER_LOCATION, RifleLaserDisplayModel::createBodyLayer);
	}
}
