package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * En cada tick de jugador del servidor actualiza el proyectil del modo
 * congelado mientras el rifle este en la mano principal; si el modo esta
 * desactivado, el proyectil se quita.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class RifleLaserCongeladoHandler {

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer jugador))
			return;
		// congeladoActivo is one static flag for everyone, not per player or stack. While it is
		// off, the projectile is removed on every player tick.
		if (!RifleLaserItem.congeladoActivo) {
			RifleLaserItem.quitarProyectilCongelado();
			return;
		}
		// Without the rifle in the main hand, the projectile is neither updated nor removed.
		if (!(jugador.getItemBySlot(EquipmentSlot.MAINHAND).getItem() instanceof RifleLaserItem))
			return;
		RifleLaserItem.actualizarProyectilCongelado(jugador);
	}
}
