package net.mcreator.indtustrialbuild.init;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.mcreator.indtustrialbuild.item.CascoCarbonoItem;
import net.mcreator.indtustrialbuild.item.PetoCarbonoItem;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Servidor — gestiona la visión nocturna del casco de carbono y el cierre
 * programado de turbinas del peto de carbono.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class ArmaduraCarbonoTickHandler {

	/**
	 * The effect never runs out by itself. It is added again on each tick while active, and only
	 * the explicit removal below ends it.
	 */
	private static final int DURACION_EFECTO_TICKS = Integer.MAX_VALUE;

	/**
	 * Holds the UUIDs of players whose night vision this handler applied. It lives only in memory.
	 */
	private static final Set<UUID> VISION_GESTIONADA = new HashSet<>();

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs on the server only; client player ticks are skipped.
		if (!(event.getEntity() instanceof ServerPlayer jugador)) return;

		// [GECKO] getOrAssignId en el casco y el peto equipados para sus animaciones.
		ItemStack casco = jugador.getItemBySlot(EquipmentSlot.HEAD);
		boolean tieneCasco = casco.getItem() instanceof CascoCarbonoItem;
		if (tieneCasco) GeoItem.getOrAssignId(casco, (ServerLevel) jugador.level());

		ItemStack pecho = jugador.getItemBySlot(EquipmentSlot.CHEST);
		if (pecho.getItem() instanceof PetoCarbonoItem) {
			GeoItem.getOrAssignId(pecho, (ServerLevel) jugador.level());

			// Cierre programado de turbinas
			Long cierraEn = PetoCarbonoItem.getTickCierreTurbinas(jugador.getUUID());
			// Closing fires on the first tick at or after the stored game time. The pending entry
			// is cleared first, so it runs only once.
			if (cierraEn != null && jugador.level().getGameTime() >= cierraEn) {
				PetoCarbonoItem.quitarCierrePendiente(jugador.getUUID());
				PetoCarbonoItem.cerrarTurbinas(jugador);
			}
		} else {
			// Taking off the chestplate drops any pending closing without running it.
			PetoCarbonoItem.quitarCierrePendiente(jugador.getUUID());
		}

		boolean deberiaTenerVision = tieneCasco && CascoCarbonoItem.isVisionActiva(casco);

		if (deberiaTenerVision) {
			CascoCarbonoItem item = (CascoCarbonoItem) casco.getItem();
			double carga = CascoCarbonoItem.getCarga(casco);

			// Night vision drains 2.0 charge per tick. For example, 200 charge lasts 100 ticks, or
			// 5 seconds. Below 2.0 it switches itself off.
			if (carga < 2.0) {
				CascoCarbonoItem.setVisionActiva(casco, false);
				jugador.displayClientMessage(
					Component.literal("§cCasco sin energía — visión nocturna desactivada"),
					true);
				deberiaTenerVision = false;
			} else {
				item.setCarga(casco, carga - 2.0);
				// The effect is ambient, with no particles and no icon.
				jugador.addEffect(new MobEffectInstance(
					MobEffects.NIGHT_VISION, DURACION_EFECTO_TICKS, 0, true, false, false));
				VISION_GESTIONADA.add(jugador.getUUID());
			}
		}

		// Quitar siempre que la visión deba estar apagada — incluso si el jugador ya no
		// lleva casco de carbono. El flag VISION_GESTIONADA evita quitar el efecto
		// si no lo puso este handler.
		if (!deberiaTenerVision && VISION_GESTIONADA.remove(jugador.getUUID())) {
			jugador.removeEffect(MobEffects.NIGHT_VISION);
		}
	}
}
