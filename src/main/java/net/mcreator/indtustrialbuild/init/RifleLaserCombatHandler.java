package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

/**
 * El rifle laser no realiza ataque melee: se cancela el golpe cuerpo a cuerpo
 * mientras este en la mano principal.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class RifleLaserCombatHandler {

	@SubscribeEvent
	public static void onAttack(AttackEntityEvent event) {
		// Only the main hand counts. A rifle held in the off hand does not stop melee attacks.
		if (event.getEntity().getMainHandItem().getItem() instanceof RifleLaserItem)
			event.setCanceled(true);
	}
}
