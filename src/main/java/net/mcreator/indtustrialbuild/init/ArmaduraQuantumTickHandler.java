/*
 * Applies the quantum armour effects once per server player tick, one slot at a time: the helmet
 * spends 2 charge per tick to keep night vision, the chest piece allows flight while it has charge
 * and spends 8 per tick in the air, and the boots spend 3 per tick to keep Speed II. The static
 * UUID sets are shared by all players and record which effects or flight this handler granted, so
 * it removes only what it added. Separate knockback and fall listeners spend leggings or boots
 * charge to soften knockback or cancel fall damage.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.mcreator.indtustrialbuild.item.BotasQuantumItem;
import net.mcreator.indtustrialbuild.item.CascoQuantumItem;
import net.mcreator.indtustrialbuild.item.PantalonQuantumItem;
import net.mcreator.indtustrialbuild.item.PetoQuantumItem;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import software.bernie.geckolib.animatable.GeoItem;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class ArmaduraQuantumTickHandler {

	/**
	 * Effects get the largest int duration and are refreshed each tick, so they do not run out on
	 * their own; this handler ends them with explicit removeEffect calls.
	 */
	private static final int DURACION_EFECTO_TICKS = Integer.MAX_VALUE;

	private static final Set<UUID> VISION_GESTIONADA = new HashSet<>();
	private static final Set<UUID> VELOCIDAD_GESTIONADA = new HashSet<>();
	private static final Set<UUID> VOLANDO_ANTES = new HashSet<>();
	/**
	 * Players whose mayfly this handler turned on; only these lose flight when the chest piece is
	 * taken off.
	 */
	private static final Set<UUID> VUELO_GESTIONADO = new HashSet<>();

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer jugador) {
			// ── Casco Quantum: Visión nocturna ──
			ItemStack casco = jugador.getItemBySlot(EquipmentSlot.HEAD);
			boolean tieneCasco = casco.getItem() instanceof CascoQuantumItem;

			if (tieneCasco) {
				GeoItem.getOrAssignId(casco, (ServerLevel) jugador.level());
			}

			boolean deberiaTenerVision = tieneCasco && CascoQuantumItem.isVisionActiva(casco);

			if (deberiaTenerVision) {
				CascoQuantumItem item = (CascoQuantumItem) casco.getItem();
				double carga = CascoQuantumItem.getCarga(casco);

				// With less than 2 charge, e.g. 1.5, vision is switched off on the stack and the
				// flag is cleared, so the removal step below strips the effect in this same tick.
				if (carga < 2.0D) {
					CascoQuantumItem.setVisionActiva(casco, false);
					jugador.displayClientMessage(
							Component.literal("§cCasco Quantum sin energía — visión nocturna desactivada"), true);
					deberiaTenerVision = false;
				} else {
					item.setCarga(casco, carga - 2.0D);
					jugador.addEffect(
							new MobEffectInstance(MobEffects.NIGHT_VISION, DURACION_EFECTO_TICKS, 0, true, false, false));
					VISION_GESTIONADA.add(jugador.getUUID());
				}
			}

			// remove returns true only if the UUID was present, so the effect is taken away once,
			// and only when this handler had added it.
			if (!deberiaTenerVision && VISION_GESTIONADA.remove(jugador.getUUID())) {
				jugador.removeEffect(MobEffects.NIGHT_VISION);
			}

			// ── Jetpack Quantum ──
			ItemStack pecho = jugador.getItemBySlot(EquipmentSlot.CHEST);
			boolean llevaJetpack = pecho.getItem() instanceof PetoQuantumItem;

			if (llevaJetpack) {
				GeoItem.getOrAssignId(pecho, (ServerLevel) jugador.level());
			}

			procesarJetpack(jugador, pecho, llevaJetpack);

			// ── Botas Quantum: Velocidad ──
			ItemStack botas = jugador.getItemBySlot(EquipmentSlot.FEET);
			boolean tieneBotas = botas.getItem() instanceof BotasQuantumItem;
			boolean deberiaTenerVelocidad = tieneBotas && BotasQuantumItem.isVelocidadActiva(botas);

			if (deberiaTenerVelocidad) {
				BotasQuantumItem item = (BotasQuantumItem) botas.getItem();
				double carga = BotasQuantumItem.getCarga(botas);

				if (carga < 3.0D) {
					BotasQuantumItem.setVelocidadActiva(botas, false);
					jugador.displayClientMessage(
							Component.literal("§cBotas Quantum sin energía — velocidad desactivada"), true);
					deberiaTenerVelocidad = false;
				} else {
					item.setCarga(botas, carga - 3.0D);
					jugador.addEffect(
							new MobEffectInstance(MobEffects.MOVEMENT_SPEED, DURACION_EFECTO_TICKS, 1, true, false, false));
					VELOCIDAD_GESTIONADA.add(jugador.getUUID());
				}
			}

			if (!deberiaTenerVelocidad && VELOCIDAD_GESTIONADA.remove(jugador.getUUID())) {
				jugador.removeEffect(MobEffects.MOVEMENT_SPEED);
			}
		}
	}

	private static void procesarJetpack(ServerPlayer jugador, ItemStack pecho, boolean llevaJetpack) {
		Abilities abilities = jugador.getAbilities();
		UUID uuid = jugador.getUUID();

		// Creative and spectator modes control flight themselves, so only the tracking is dropped
		// and the abilities are left untouched.
		if (jugador.isCreative() || jugador.isSpectator()) {
			VUELO_GESTIONADO.remove(uuid);
			VOLANDO_ANTES.remove(uuid);
			return;
		}

		if (!llevaJetpack) {
			// Flight is revoked only if this handler granted it.
			if (VUELO_GESTIONADO.remove(uuid)) {
				abilities.mayfly = false;
				abilities.flying = false;
				jugador.onUpdateAbilities();
			}
			VOLANDO_ANTES.remove(uuid);
			return;
		}

		PetoQuantumItem item = (PetoQuantumItem) pecho.getItem();
		double carga = PetoQuantumItem.getCarga(pecho);
		boolean puedeVolar = carga > 0.0D;

		// Abilities are changed and synced only when mayfly actually changes; losing flight also
		// ends a flight in progress.
		if (abilities.mayfly != puedeVolar) {
			abilities.mayfly = puedeVolar;
			if (!puedeVolar) {
				abilities.flying = false;
			}
			jugador.onUpdateAbilities();
		}

		if (puedeVolar) {
			VUELO_GESTIONADO.add(uuid);
		} else {
			VUELO_GESTIONADO.remove(uuid);
		}

		// Flying while standing on the ground does not count, so it neither drains charge nor
		// starts a flight.
		boolean volandoAhora = abilities.flying && !jugador.onGround();

		if (volandoAhora) {
			if (carga <= 0.0D) {
				abilities.flying = false;
				jugador.onUpdateAbilities();
				volandoAhora = false;
			} else {
				item.setCarga(pecho, carga - 8.0D);
			}
		}

		// Edge detection against the previous tick: not flying before and flying now calls
		// disparar(true) once and records the player; the opposite change calls disparar(false)
		// and clears the record.
		boolean estabaVolando = VOLANDO_ANTES.contains(uuid);
		if (volandoAhora && !estabaVolando) {
			item.disparar(jugador, pecho, true);
			VOLANDO_ANTES.add(uuid);
		} else if (!volandoAhora && estabaVolando) {
			item.disparar(jugador, pecho, false);
			VOLANDO_ANTES.remove(uuid);
		}
	}

	/**
	 * With the quantum leggings holding at least 40 charge, each server-side knockback spends 40
	 * and scales the strength to about 35 percent, e.g. 0.4 becomes 0.14; with less charge the
	 * knockback is unchanged.
	 */
	@SubscribeEvent
	public static void onKnockback(LivingKnockBackEvent event) {
		if (!(event.getEntity() instanceof Player jugador) || jugador.level().isClientSide()) {
			return;
		}

		ItemStack pantalon = jugador.getItemBySlot(EquipmentSlot.LEGS);
		if (!(pantalon.getItem() instanceof PantalonQuantumItem item)) {
			return;
		}

		double carga = PantalonQuantumItem.getCarga(pantalon);
		if (carga < 40.0D) {
			return;
		}

		item.setCarga(pantalon, carga - 40.0D);
		event.setStrength(event.getStrength() * 0.35000002F);
	}

	@SubscribeEvent
	public static void onFall(LivingFallEvent event) {
		if (!(event.getEntity() instanceof Player jugador) || jugador.level().isClientSide()) {
			return;
		}

		ItemStack botas = jugador.getItemBySlot(EquipmentSlot.FEET);
		if (!(botas.getItem() instanceof BotasQuantumItem item)) {
			return;
		}

		// The first 3 blocks are free and each further block costs 60 charge: an 8 block fall
		// gives 5 harmful blocks and a cost of 300. If the boots hold that much, it is spent and
		// the fall does no damage; otherwise nothing is spent and the fall hurts as usual.
		float distanciaDañina = Math.max(0.0F, event.getDistance() - 3.0F);
		if (distanciaDañina <= 0.0F) {
			return;
		}

		double costo = distanciaDañina * 60.0D;
		double carga = BotasQuantumItem.getCarga(botas);
		if (carga < costo) {
			return;
		}

		item.setCarga(botas, carga - costo);
		event.setDamageMultiplier(0.0F);
	}
}
