/*
 * After every client tick, drains each queued press of the three armor key mappings and sends one
 * packet per press, so several presses within a single tick each produce their own packet. The
 * mappings are the static instances from ArmaduraKeyBinds.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.network.ArmaduraImpulsoCarbonoPacket;
import net.mcreator.indtustrialbuild.network.ArmaduraVelocidadPacket;
import net.mcreator.indtustrialbuild.network.ArmaduraVisionPacket;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ArmaduraInputHandler {

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// consumeClick lowers the pending-click count by one, so the loop ends once all presses
		// are consumed.
		while (ArmaduraKeyBinds.VISION_NOCTURNA.consumeClick()) {
			ArmaduraVisionPacket.enviar();
		}
		while (ArmaduraKeyBinds.VELOCIDAD_QUANTUM.consumeClick()) {
			ArmaduraVelocidadPacket.enviar();
		}
		while (ArmaduraKeyBinds.IMPULSO_CARBONO.consumeClick()) {
			ArmaduraImpulsoCarbonoPacket.enviar();
		}
	}
}
