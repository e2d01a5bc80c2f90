package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import software.bernie.geckolib.animatable.GeoItem;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class RifleLaserEquipmentHandler {

	/**
	 * Detecta cuando el rifle laser pasa a o desde la mano principal y dispara
	 * el trigger de animacion correspondiente:
	 *  - "draw"     : se sacó a la mano (empuñado).
	 *  - "put_away" : se volvió a guardar.
	 */
	@SubscribeEvent
	public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
		if (event.getSlot() != EquipmentSlot.MAINHAND)
			return;
		if (!(event.getEntity() instanceof Player player))
			return;
		// Animations are triggered only on the server, and GeckoLib relays them to clients.
		// Client-side copies of this event are ignored.
		if (!(player.level() instanceof ServerLevel serverLevel))
			return;
		ItemStack antes = event.getFrom();
		ItemStack ahora = event.getTo();
		boolean teniaAntes = antes.getItem() instanceof RifleLaserItem;
		boolean tieneAhora = ahora.getItem() instanceof RifleLaserItem;
		// Swapping one rifle for another counts as neither draw nor put-away, so no animation
		// plays. getOrAssignId stores the id on the stack, so the trigger reaches that stack's
		// animation instance.
		if (tieneAhora && !teniaAntes) {
			// Sacó el rifle a la mano
			long id = GeoItem.getOrAssignId(ahora, serverLevel);
			((RifleLaserItem) ahora.getItem()).triggerAnim(player, id, "main", "draw");
		} else if (teniaAntes && !tieneAhora) {
			// Guardó el rifle
			long id = GeoItem.getOrAssignId(antes, serverLevel);
			((RifleLaserItem) antes.getItem()).triggerAnim(player, id, "main", "put_away");
		}
	}
}
