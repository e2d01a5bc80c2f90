/*
 * Defines an electric diamond sword that stores its battery charge and its overload switch in the
 * stack's CUSTOM_DATA tag, under "energia" and "sobrecargaActiva". On the server, right-click
 * flips the switch and fires a GeckoLib power_on or power_off animation; the client only reports
 * success. The IElectricItem methods map onto getCarga and setCarga, so a charger fills the same
 * value that the durability bar, its color and the tooltip read. Each write copies the existing
 * tag, changes one key and stores the copy back, so the charge and the switch never erase each
 * other.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Espada Eléctrica — espada de diamante con batería eléctrica propia (IElectricItem).
 *
 * Toggle de sobrecarga con clic derecho.
 */
public class EspadaElectricaItem extends SwordItem implements GeoItem, IElectricItem {

	/**
	 * Full battery in EU: setCarga clamps to it and the bar, color and tooltip divide by it.
	 */
	public static final double CAPACIDAD_MAX = 20000.0;

	/**
	 * Reported by getEuPorTick as the charge rate. If each charge step passes this amount to
	 * cargar, 313 steps fill an empty sword: 312 × 64 = 19968, and the last step moves only 32
	 * because cargar stops at capacity.
	 */
	public static final double EU_POR_TICK_CARGA = 64.0;
	/**
	 * In use this is also the minimum charge needed to switch overload on: with 19 EU the toggle
	 * fails, with 20 it succeeds.
	 */
	public static final double COSTO_POR_TICK_SOBRECARGA = 20.0;
	public static final float BONUS_DANIO_FILO4 = 2.5F;
	public static final float FUEGO_SEGUNDOS = 8.0F;
	public static final float EMPUJE_NIVEL = 1.0F;

	/**
	 * Per-item GeckoLib animation state, handed out by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Played once when overload turns on; use triggers it by the name "power_on".
	 */
	public static final RawAnimation POWER_ON =
		RawAnimation.begin().thenPlay("animation.espada_electrica.power_on");

	public static final RawAnimation POWER_OFF =
		RawAnimation.begin().thenPlay("animation.espada_electrica.power_off");

	/**
	 * Looping animation the controller picks while the sword is off and nothing triggered is
	 * playing.
	 */
	public static final RawAnimation IDLE_APAGADO =
		RawAnimation.begin().thenLoop("animation.espada_electrica.idle_apagado");

	/**
	 * Rarity RARE sets the name color, and createAttributes builds the attack modifiers from the
	 * diamond tier plus the given bonuses.
	 */
	public EspadaElectricaItem() {
		// Material DIAMOND con atributos de espada (3 daño / -2.4 vel).
		super(Tiers.DIAMOND, new Item.Properties()
			.rarity(Rarity.RARE)
			.attributes(SwordItem.createAttributes(Tiers.DIAMOND, 3.0F, -2.4F)));
	}

	@Override
	public Component getName(net.minecraft.world.item.ItemStack stack) {
		// Fixed literal instead of a translation key, so the name reads the same in every
		// language.
		return Component.literal("Espada Eléctrica");
	}

	// Mantener la animación idle aunque cambien componentes.
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Another item, an empty hand included, counts as a real swap. For this sword only a slot
		// change replays the equip animation, so rewriting energia or sobrecargaActiva in place
		// does not.
		if (!(newStack.getItem() instanceof EspadaElectricaItem)) return true;
		return slotChanged;
	}

	// ── Estado de sobrecarga (persistido en CustomData) ─────────────────

	public static boolean isActivada(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		// Missing custom data or a missing key both read as off, since CompoundTag.getBoolean
		// returns false for an absent key.
		return data != null && data.copyTag().getBoolean("sobrecargaActiva");
	}

	public static void setActivada(ItemStack stack, boolean activa) {
		CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
		// Working on a copy keeps energia and any other keys intact; CustomData.of then stores the
		// edited copy.
		net.minecraft.nbt.CompoundTag tag = existing != null ? existing.copyTag() : new net.minecraft.nbt.CompoundTag();
		tag.putBoolean("sobrecargaActiva", activa);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	// ── Interacción ────────────────────────────────────────────────────

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player jugador, InteractionHand hand) {
		ItemStack stack = jugador.getItemInHand(hand);
		// The client returns success without changing anything, so the toggle and its message
		// happen once, on the server.
		if (level.isClientSide()) return InteractionResultHolder.success(stack);

		boolean activaAhora = isActivada(stack);
		// Para ENCENDER hace falta carga mínima — para apagar siempre se puede.
		if (!activaAhora && getCarga(stack) < COSTO_POR_TICK_SOBRECARGA) {
			jugador.displayClientMessage(
				Component.literal("§cSin carga suficiente para sobrecargar")
					.withStyle(ChatFormatting.RED),
				true);
			// A failed toggle leaves the stack as it was; the red action-bar message is the only
			// feedback.
			return InteractionResultHolder.fail(stack);
		}

		boolean nuevoEstado = !activaAhora;
		setActivada(stack, nuevoEstado);

		// The cast holds because the client case returned above; the id ties the triggered
		// animation to this stack.
		long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
		// The controller name and both animation names must match the entries registered in
		// registerControllers.
		triggerAnim(jugador, id, "main", nuevoEstado ? "power_on" : "power_off");
		return InteractionResultHolder.success(stack);
	}

	// ── GeckoLib ───────────────────────────────────────────────────────

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Five-tick transition. The handler picks the idle loop only when nothing is triggered and
		// the stack is off or unavailable; while overload is on it sets nothing, so the controller
		// keeps what it last played.
		controllers.add(new AnimationController<>(this, "main", 5, state -> {
			if (state.getController().getTriggeredAnimation() == null) {
				ItemStack stack = state.getData(DataTickets.ITEMSTACK);
				if (stack == null || !isActivada(stack)) {
					state.setAnimation(IDLE_APAGADO);
				}
			}
			return PlayState.CONTINUE;
		}).triggerableAnim("power_on", POWER_ON)
		  .triggerableAnim("power_off", POWER_OFF)
		  .receiveTriggeredAnimations());
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}

	// ── IElectricItem ─────────────────────────────────────────────────

	@Override public double getCapacidadMax() { return CAPACIDAD_MAX; }
	@Override public double getEuPorTick() { return EU_POR_TICK_CARGA; }
	@Override public double getCargaItem(ItemStack stack) { return getCarga(stack); }
	@Override public void setCargaItem(ItemStack stack, double c) { setCarga(stack, c); }

	public static double getCarga(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null) return 0.0;
		return data.copyTag().getDouble("energia");
	}

	public static void setCarga(ItemStack stack, double carga) {
		double valor = Math.max(0, Math.min(carga, CAPACIDAD_MAX));
		CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
		net.minecraft.nbt.CompoundTag tag = existing != null ? existing.copyTag() : new net.minecraft.nbt.CompoundTag();
		tag.putDouble("energia", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	@Override
	public boolean isBarVisible(ItemStack stack) { return true; }

	@Override
	public int getBarWidth(ItemStack stack) {
		// Scales charge to the 13-pixel bar: 10000 EU gives 6.5, which Math.round turns into 7.
		return (int) Math.round(getCarga(stack) / CAPACIDAD_MAX * 13.0);
	}

	@Override
	public int getBarColor(ItemStack stack) {
		// The comparisons are strict: exactly 12000 EU (0.6) shows amber and exactly 6000 EU (0.3)
		// shows red.
		double pct = getCarga(stack) / CAPACIDAD_MAX;
		if (pct > 0.6) return 0x00AAFF;   // azul
		if (pct > 0.3) return 0xFFAA00;   // ámbar
		return 0xFF3300;                  // rojo / bajo
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
		double carga = getCarga(stack);
		// %.0f prints whole EU, so 19999.6 shows as 20000.
		tooltip.add(Component.literal(String.format("Energía: %.0f / %.0f EU", carga, CAPACIDAD_MAX))
			.withStyle(ChatFormatting.GRAY));
		// The effect list is fixed text chosen only by the flag; it does not depend on the charge.
		tooltip.add(Component.literal(isActivada(stack)
				? "Sobrecarga: ACTIVA (Filo 4 + Fuego + Empuje)"
				: "Sobrecarga: apagada")
			.withStyle(isActivada(stack) ? ChatFormatting.AQUA : ChatFormatting.DARK_GRAY));
		tooltip.add(Component.literal("Clic derecho para activar/desactivar")
			.withStyle(ChatFormatting.DARK_GRAY));
	}
}
