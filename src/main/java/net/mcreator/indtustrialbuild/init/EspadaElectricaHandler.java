/*
 * On each server player tick, an activated electric sword in the main hand spends 20 charge; with
 * less than 20 it switches off, plays the power_off animation and tells the player. While it is
 * activated, damage credited to its holder gains 2.5, sets the target on fire for 8 seconds and
 * adds a small push.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.EspadaElectricaItem;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Maneja el consumo pasivo de energía cuando la espada está activa
 * y el daño extra, fuego y empuje sobre entidades mientras ataca.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class EspadaElectricaHandler {

	/**
	 * Charge spent each tick while activated, 400 per second at 20 ticks per second.
	 */
	private static final double CONSUMO_ACTIVO = 20.0D;
	private static final float EMPUJE_DIST = 0.5F;

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer jugador)) return;

		ItemStack mano = jugador.getMainHandItem();
		if (!(mano.getItem() instanceof EspadaElectricaItem item)) return;
		if (!EspadaElectricaItem.isActivada(mano)) return;

		double carga = EspadaElectricaItem.getCarga(mano);
		// With e.g. 15 charge left, the sword switches off instead of spending; the animation id
		// comes from the stack, so power_off plays on this item.
		if (carga < CONSUMO_ACTIVO) {
			EspadaElectricaItem.setActivada(mano, false);
			long id = GeoItem.getOrAssignId(mano, (ServerLevel) jugador.level());
			item.triggerAnim(jugador, id, "main", "power_off");
			jugador.displayClientMessage(
					Component.literal("§cEspada Eléctrica sin carga -- sobrecarga desactivada"), true);
			return;
		}

		EspadaElectricaItem.setCarga(mano, carga - CONSUMO_ACTIVO);
	}

	@SubscribeEvent
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		// getEntity is the entity credited with the damage, so any hit credited to the player, not
		// only melee, is boosted while the activated sword is held; no charge is spent here.
		if (!(event.getSource().getEntity() instanceof Player jugador)) return;
		if (jugador.level().isClientSide()) return;

		ItemStack mano = jugador.getMainHandItem();
		if (!(mano.getItem() instanceof EspadaElectricaItem)) return;
		if (!EspadaElectricaItem.isActivada(mano)) return;

		event.setAmount(event.getAmount() + 2.5F);

		if (event.getEntity() instanceof LivingEntity objetivo) {
			objetivo.igniteForSeconds(8.0F);
			// Direction from the player's yaw in degrees: at yaw 0 it is (0, -1), the sin and
			// negative cos pair vanilla melee knockback uses, pushing the target away along the
			// player's facing.
			double dx = Mth.sin(jugador.getYRot() * (float) (Math.PI / 180.0D));
			double dz = -Mth.cos(jugador.getYRot() * (float) (Math.PI / 180.0D));
			objetivo.knockback(EMPUJE_DIST, dx, dz);
		}
	}
}
