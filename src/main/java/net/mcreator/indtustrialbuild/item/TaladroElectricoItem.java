/*
 * Implements a rechargeable diamond-tier pickaxe whose energy, mode and mining flag all live as
 * keys in the stack's CUSTOM_DATA component, animated with GeckoLib. Right-clicking on the server
 * flips the mode key and fires a triggered power_on or power_off animation on the "main"
 * controller. On the client, inventoryTick compares the arm swing with the stored mining flag and
 * sends TaladroMinandoPacket when they differ, and the controller loops the impact animation while
 * that flag is set. The IElectricItem methods route charge through getCarga and setCarga, which
 * clamp to 0..40000 and also feed the durability bar and tooltip.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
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
 * Taladro Eléctrico, herramienta recargable (máx. 40000 EU) con animaciones
 * GeckoLib. El clic derecho alterna entre el MODO BÁSICO y el MODO MEJORADO,
 * disparando la animación "power_on"/"power_off".
 */
public class TaladroElectricoItem extends PickaxeItem implements GeoItem, IElectricItem {
	public static final double CAPACIDAD_MAX = 40000.0D;
	/**
	 * Returned by getEuPorTick; at 64 EU each tick an empty drill would reach 40000 after 625
	 * ticks.
	 */
	public static final double EU_POR_TICK_CARGA = 64.0D;
	/**
	 * The upgraded cost is 3.3 times the basic one (26.4 / 8).
	 */
	public static final double COSTO_BASICO_POR_BLOQUE = 8.0D;
	public static final double COSTO_MEJORADO_POR_BLOQUE = 26.4D;
	public static final float MULT_VELOCIDAD_MEJORADO = 2.6f;

	/**
	 * Per-instance GeckoLib animation state, handed out by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * The animation names must match keys in the drill's animation file; POWER_ON and POWER_OFF
	 * are registered as triggerable under "power_on" and "power_off", the ids that use() triggers.
	 */
	public static final RawAnimation POWER_ON = RawAnimation.begin().thenPlay("animation.taladro_electrico.power_on");
	public static final RawAnimation POWER_OFF = RawAnimation.begin().thenPlay("animation.taladro_electrico.power_off");
	/**
	 * thenLoop makes the impact animation repeat for as long as the controller keeps returning
	 * CONTINUE.
	 */
	public static final RawAnimation MINANDO = RawAnimation.begin().thenLoop("animation.taladro_electrico.impact_loop");

	/**
	 * Diamond tier attributes with an attack damage bonus of 1.0 and an attack speed modifier of
	 * -2.8.
	 */
	public TaladroElectricoItem() {
		super(Tiers.DIAMOND, new Item.Properties().rarity(Rarity.RARE)
				.attributes(PickaxeItem.createAttributes(Tiers.DIAMOND, 1.0f, -2.8f)));
	}

	@Override
	public Component getName(ItemStack stack) {
		// A fixed literal rather than a translation key, so the name reads the same in every
		// language.
		return Component.literal("Taladro El\u00e9ctrico");
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Solo se re-equipa al cambiar de item o de ranura, para no cortar
		// las animaciones GeckoLib al modificar los datos del stack.
		if (!(newStack.getItem() instanceof TaladroElectricoItem))
			return true;
		return slotChanged;
	}

	/**
	 * A missing component or a missing key both read as false, so a fresh drill starts in basic
	 * mode.
	 */
	public static boolean isMejorado(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		return data != null && data.copyTag().getBoolean("modoMejorado");
	}

	/**
	 * Copies the current tag, changes one key and stores a new CustomData, so the other keys
	 * (energia, minando) survive the write.
	 */
	public static void setMejorado(ItemStack stack, boolean mejorado) {
		CustomData existente = stack.get(DataComponents.CUSTOM_DATA);
		CompoundTag tag = existente != null ? existente.copyTag() : new CompoundTag();
		tag.putBoolean("modoMejorado", mejorado);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	/**
	 * Same lookup as isMejorado; absent data means not mining.
	 */
	public static boolean isMinando(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		return data != null && data.copyTag().getBoolean("minando");
	}

	public static void setMinando(ItemStack stack, boolean minando) {
		CustomData existente = stack.get(DataComponents.CUSTOM_DATA);
		CompoundTag tag = existente != null ? existente.copyTag() : new CompoundTag();
		tag.putBoolean("minando", minando);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player jugador, InteractionHand hand) {
		ItemStack stack = jugador.getItemInHand(hand);
		// The client only reports success; the mode flip and animation trigger happen on the
		// server alone.
		if (level.isClientSide())
			return InteractionResultHolder.success(stack);
		// On a fresh stack isMejorado is false, so the first click switches to upgraded mode and
		// plays power_on.
		boolean nuevoEstado = !isMejorado(stack);
		setMejorado(stack, nuevoEstado);

		// getOrAssignId needs a ServerLevel, which the cast can assume because client calls
		// returned above.
		long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
		triggerAnim(jugador, id, "main", nuevoEstado ? "power_on" : "power_off");

		jugador.displayClientMessage(Component.literal(nuevoEstado
				? "\u00a7bTaladro: modo MEJORADO (eficiencia + toque de seda, m\u00e1s EU por bloque)"
				: "\u00a77Taladro: modo b\u00e1sico"), true);
		return InteractionResultHolder.success(stack);
	}

	/**
	 * Because it only sends when swing state and stored flag differ, the client sends again each
	 * tick until the stored flag matches, rather than after every swing.
	 */
	@Override
	public void inventoryTick(ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean enMano) {
		// Cliente: mientras el brazo pica con el taladro en mano se avisa al servidor, que marca "minando".
		if (level.isClientSide() && enMano && entity instanceof Player jugador && jugador.swinging != isMinando(stack))
			net.mcreator.indtustrialbuild.network.TaladroMinandoPacket.enviar(jugador.swinging);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Triggered power animations take priority: while one is active the controller keeps it
		// running; otherwise it loops MINANDO when the stack's mining flag is set and stops when
		// it is not. The 5 is the transition length in ticks.
		controllers.add(new AnimationController<>(this, "main", 5, state -> {
			if (state.getController().getTriggeredAnimation() != null)
				return PlayState.CONTINUE;
			// The ItemStack data ticket can be absent, hence the null check before reading the
			// flag.
			ItemStack stack = state.getData(DataTickets.ITEMSTACK);
			if (stack != null && isMinando(stack)) {
				state.setAndContinue(MINANDO);
				return PlayState.CONTINUE;
			}
			return PlayState.STOP;
		}).triggerableAnim("power_on", POWER_ON).triggerableAnim("power_off", POWER_OFF).receiveTriggeredAnimations());
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}

	@Override
	public double getCapacidadMax() {
		return CAPACIDAD_MAX;
	}

	@Override
	public double getEuPorTick() {
		return EU_POR_TICK_CARGA;
	}

	@Override
	public double getCargaItem(ItemStack stack) {
		return getCarga(stack);
	}

	@Override
	public void setCargaItem(ItemStack stack, double c) {
		setCarga(stack, c);
	}

	/**
	 * With no data, or no "energia" key (getDouble gives 0 for absent keys), the charge is 0.
	 */
	public static double getCarga(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null)
			return 0.0D;
		return data.copyTag().getDouble("energia");
	}

	public static void setCarga(ItemStack stack, double carga) {
		// Clamps to 0..CAPACIDAD_MAX, e.g. 45000 is stored as 40000 and -5 as 0.
		double valor = Math.max(0.0D, Math.min(carga, CAPACIDAD_MAX));
		CustomData existente = stack.get(DataComponents.CUSTOM_DATA);
		CompoundTag tag = existente != null ? existente.copyTag() : new CompoundTag();
		tag.putDouble("energia", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	@Override
	public boolean isBarVisible(ItemStack stack) {
		// The bar shows at every charge level, full or empty.
		return true;
	}

	@Override
	public int getBarWidth(ItemStack stack) {
		// Maps charge to 0..13 pixels, e.g. 20000 EU gives 0.5 * 13 = 6.5, rounded to 7.
		return (int) Math.round(getCarga(stack) / CAPACIDAD_MAX * 13.0D);
	}

	@Override
	public int getBarColor(ItemStack stack) {
		// Thresholds are strict: above 60% is blue, above 30% orange, otherwise red; exactly 12000
		// EU (0.3) shows red.
		double pct = getCarga(stack) / CAPACIDAD_MAX;
		if (pct > 0.6D)
			return 0x00AAFF;
		if (pct > 0.3D)
			return 0xFFAA00;
		return 0xFF3300;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		// %.0f rounds the charge to a whole number of EU.
		tooltip.add(Component.literal("Energ\u00eda: " + String.format("%.0f", getCarga(stack)) + " / "
				+ String.format("%.0f", CAPACIDAD_MAX) + " EU").withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.literal(isMejorado(stack)
				? "Modo: MEJORADO (eficiencia + toque de seda)"
				: "Modo: B\u00e1sico").withStyle(isMejorado(stack) ? ChatFormatting.AQUA : ChatFormatting.DARK_GRAY));
		tooltip.add(Component.literal("Clic derecho para cambiar de modo").withStyle(ChatFormatting.DARK_GRAY));
	}
}
