package net.mcreator.indtustrialbuild.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.indtustrialbuild.entity.RifleLaserProyectilEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.RifleLaserBurstScheduler;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Ammo and fire mode live in the stack's custom data; the static actions run server-side.
 */
public class RifleLaserItem extends Item implements GeoItem {

	/**
	 * Caps what setMunicion stores and sets the scale of the ammo bar.
	 */
	public static final int CAPACIDAD_CARGADOR = 20;
	public static final int MODO_AUTOMATICO = 3;
	/**
	 * The array length sets the mode count; the per-mode arrays below must keep the same order and
	 * length.
	 */
	public static final String[] MODOS_NOMBRES = { "Simple", "Ráfaga", "Sobrecarga", "Automático" };

	// Municion que consume cada modo: simple y automatico = 1, rafaga = 3,
	// sobrecarga = 5.
	private static final int[] MODO_COSTO_MUNICION = { 1, 3, 5, 1 };
	// Tiempo durante el que el arma queda fria en cada modo (en ticks).
	private static final int[] MODO_COOLDOWN_TICKS = { 4, 14, 24, 5 };
	// Animacion de disparo segun modo (controlador "fx").
	private static final String[] MODO_ANIM_DISPARO = { "fire_single", "fire_burst", "fire_overcharge", "fire_single" };
	// Potencia de cada disparo segun modo.
	private static final float[] MODO_POTENCIA = { 1.0f, 1.0f, 1.8f, 0.8f };

	// Posicion de la boca del cañon relativa al ojo del jugador. IMPORTANTE:
	// esto NO es una posicion en bloques en el mundo, es un desplazamiento en
	// "pasos locales" respecto a la direccion en que mira el jugador:
	//   - muzzleForward: pasos hacia adelante.
	//   - muzzleRight:   pasos hacia la DERECHA del jugador (+) o izquierda (-).
	//   - muzzleUp:      pasos hacia arriba (+) o abajo (-).
	// El lado se lee desde la perspectiva del jugador que dispara: si el cañon
	// del modelo esta hacia adelante-izquierda, muzzleRight debe ser NEGATIVO.
	public static float muzzleForward = 0.76f;
	public static float muzzleRight = 0.11f;
	public static float muzzleUp = -0.55f;
	// Multiplicador de FOV al apuntar. 1 = sin zoom.
	public static float adsFovMultiplier = 0.75f;

	/**
	 * Returned by getAnimatableInstanceCache for GeckoLib.
	 */
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	// Animaciones base
	public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.rifle_laser.static_idle");
	public static final RawAnimation FIRE = RawAnimation.begin().thenPlay("animation.rifle_laser.fire");

	// Animaciones de disparo, recarga, mira y otros
	public static final RawAnimation FIRE_SINGLE = RawAnimation.begin().thenPlay("animation.rifle_laser.fire_single");
	public static final RawAnimation FIRE_BURST = RawAnimation.begin().thenPlay("animation.rifle_laser.fire_burst");
	public static final RawAnimation FIRE_OVERCHARGE = RawAnimation.begin().thenPlay("animation.rifle_laser.fire_overcharge");
	public static final RawAnimation FIRE_ADS = RawAnimation.begin().thenPlay("animation.rifle_laser.fire_ads");

	public static final RawAnimation RELOAD_TACTICAL = RawAnimation.begin().thenPlay("animation.rifle_laser.reload_tactical");
	public static final RawAnimation RELOAD_EMPTY = RawAnimation.begin().thenPlay("animation.rifle_laser.reload_empty");

	/**
	 * Plays the entry once, then loops ads_idle until another triggered animation replaces it.
	 */
	public static final RawAnimation ADS_ENTER = RawAnimation.begin().thenPlay("animation.rifle_laser.ads_enter").thenLoop("animation.rifle_laser.ads_idle");
	public static final RawAnimation ADS_EXIT = RawAnimation.begin().thenPlay("animation.rifle_laser.ads_exit");

	public static final RawAnimation DRAW = RawAnimation.begin().thenPlay("animation.rifle_laser.draw");
	public static final RawAnimation PUT_AWAY = RawAnimation.begin().thenPlay("animation.rifle_laser.put_away");
	public static final RawAnimation INSPECT = RawAnimation.begin().thenPlay("animation.rifle_laser.inspect");

	public RifleLaserItem() {
		// El nombre visible lo arma getName(), no se usa translation key.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal("Rifle Láser");
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Cambiar datos del item (municion, modo) no debe repetir la animacion
		// de reequipar: solo al pasar a otro item o cambiar de slot.
		if (!(newStack.getItem() instanceof RifleLaserItem)) return true;
		// The same rifle in the same slot keeps its pose even when its data changes.
		return slotChanged;
	}

	// ===== Municion / modo: leidos desde los datos del item =====

	public static int getMunicion(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		// A stack with no custom data reads as an empty magazine.
		if (data == null) return 0;
		return data.copyTag().getInt("municion");
	}

	public static void setMunicion(ItemStack stack, int municion) {
		// Clamped to 0..20, so 25 is stored as 20 and -3 as 0.
		int valor = Math.max(0, Math.min(municion, CAPACIDAD_CARGADOR));
		// Start from the current tag so the "modo" key survives this write.
		CompoundTag tag = tagActual(stack);
		tag.putInt("municion", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	public static int getModo(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null) return 0;
		// Clamped on read, so bad stored data can never index the per-mode arrays out of range.
		return Math.max(0, Math.min(data.copyTag().getInt("modo"), MODOS_NOMBRES.length - 1));
	}

	public static void setModo(ItemStack stack, int modo) {
		CompoundTag tag = tagActual(stack);
		tag.putInt("modo", Math.max(0, Math.min(modo, MODOS_NOMBRES.length - 1)));
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	/**
	 * This is a copy; changes stick only after it is set back on the stack.
	 */
	private static CompoundTag tagActual(ItemStack stack) {
		CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
		return existing != null ? existing.copyTag() : new CompoundTag();
	}

	/**
	 * Scans only the main inventory list and returns the first cell found, or EMPTY.
	 */
	private static ItemStack encontrarCelda(Player player) {
		for (ItemStack s : player.getInventory().items) {
			if (s.getItem() == IndtustrialbuildCustomItems.CELDA_ENERGIA_LASER.get()) return s;
		}
		return ItemStack.EMPTY;
	}

	// ===== ADS (mantener clic derecho): la animacion queda en loop estatico =====

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// The off hand passes, so aiming works only from the main hand.
		if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.pass(stack);
		// La animacion "ads" queda en loop mientras se use el item: al SOLTAR
		// clic derecho (releaseUsing) se dispara el corte con "ads_exit".
		if (!level.isClientSide()) {
			long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
			triggerAnim(player, id, "main", "ads_enter");
		}
		// Needed so that releaseUsing runs when the button is let go.
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(stack);
	}

	// Duracion "infinita" mientras se sostenga clic derecho. Usado para
	// mantener la animacion de mira.
	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		// 72000 ticks is one hour at 20 ticks per second.
		return 72000;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		// Estilo armamento: sin pose de comer/beber.
		return UseAnim.NONE;
	}

	@Override
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// Al soltar clic derecho corre la animacion de corte ("ads_exit").
		if (level.isClientSide()) return;
		if (entity instanceof Player player) {
			long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
			triggerAnim(player, id, "main", "ads_exit");
		}
	}

	// ===== Recarga (R): consume una celda de energia del inventario =====

	public static void intentarRecargar(ServerPlayer jugador) {
		ItemStack stack = jugador.getMainHandItem();
		if (!(stack.getItem() instanceof RifleLaserItem item)) return;
		// A full magazine uses no cell.
		if (getMunicion(stack) >= CAPACIDAD_CARGADOR) return;

		ItemStack celda = encontrarCelda(jugador);
		if (celda.isEmpty()) {
			jugador.displayClientMessage(Component.literal("§cSin celdas de energía"), true);
			return;
		}

		Level level = jugador.level();
		// Read before the refill so the right reload animation is picked.
		boolean vacioAntes = getMunicion(stack) <= 0;
		// One cell always refills to 20, even if 19 rounds were left.
		celda.shrink(1);
		setMunicion(stack, CAPACIDAD_CARGADOR);

		long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
		item.triggerAnim(jugador, id, "main", vacioAntes ? "reload_empty" : "reload_tactical");
		level.playSound(null, jugador.blockPosition(), SoundEvents.COMPARATOR_CLICK, SoundSource.PLAYERS, 0.7f, 1.1f);
	}

	// ===== Cambio de modo (B, no preferencia de cliente: vive en el item) =====

	public static void ciclarModo(ServerPlayer jugador) {
		ItemStack stack = jugador.getMainHandItem();
		if (!(stack.getItem() instanceof RifleLaserItem)) return;
		// Cycles 0, 1, 2, 3, then back to 0.
		int modo = (getModo(stack) + 1) % MODOS_NOMBRES.length;
		setModo(stack, modo);
		jugador.displayClientMessage(Component.literal("§b[Rifle Láser] Modo: §f" + MODOS_NOMBRES[modo]), true);
	}

	// ===== Disparo =====

	public static void intentarDisparar(ServerPlayer jugador) {
		ItemStack stack = jugador.getMainHandItem();
		if (!(stack.getItem() instanceof RifleLaserItem item)) return;
		// Cooldown del motor (mantener el clic no satura). Segun modo es mas corto
		// o mas largo.
		if (jugador.getCooldowns().isOnCooldown(item)) return;

		int modo = getModo(stack);
		int costo = MODO_COSTO_MUNICION[modo];
		int municion = getMunicion(stack);
		// The whole cost is needed: overcharge with 4 rounds left does not fire.
		if (municion < costo) {
			jugador.displayClientMessage(Component.literal("§cCargador vacío — tecla R para recargar"), true);
			return;
		}

		// Ammo and cooldown are charged before any shot, so a burst pays all 3 rounds up front.
		setMunicion(stack, municion - costo);
		jugador.getCooldowns().addCooldown(item, MODO_COOLDOWN_TICKS[modo]);

		float potencia = MODO_POTENCIA[modo];
		// Primer disparo; en modo RÁFAGA sale con dispersion.
		dispararUnProyectil(jugador, modo == 1, potencia);
		// Only the first burst shot fires now; the rest go to the scheduler with the same power.
		if (modo == 1) {
			// El resto de la rafaga se programa para ticks posteriores.
			RifleLaserBurstScheduler.programar(jugador, 2, 3, potencia);
		}

		long id = GeoItem.getOrAssignId(stack, (ServerLevel) jugador.level());
		// Uses the "fx" controller, so it overlaps main-channel animations.
		item.triggerAnim(jugador, id, "fx", MODO_ANIM_DISPARO[modo]);
	}

	// Lanza un proyectil desde la boca del cañon en la direccion de la mirada.
	// "potencia" se pasa al proyectil segun el modo. Llamado directo por
	// intentarDisparar() o por RifleLaserBurstScheduler.
	public static void dispararUnProyectil(ServerPlayer jugador, boolean conDispersion, float potencia) {
		ItemStack stack = jugador.getMainHandItem();
		// Checked again because the scheduler calls this later; shots are skipped if the rifle has
		// left the main hand.
		if (!(stack.getItem() instanceof RifleLaserItem item)) return;
		Level level = jugador.level();

		// Vision real del jugador, sin suavizado.
		Vec3 forward = jugador.getLookAngle();
		Vec3 origen = calcularOrigenCanon(jugador);

		// With 2.5 degrees, each axis is offset by up to ±1.25 degrees.
		Vec3 direccion = conDispersion ? desviar(forward, jugador.getRandom(), 2.5f) : forward;
		RifleLaserProyectilEntity proyectil = new RifleLaserProyectilEntity(level, jugador, direccion, potencia);
		// Placed after construction so the shot starts at the muzzle.
		proyectil.setPos(origen.x, origen.y, origen.z);
		level.addFreshEntity(proyectil);

		// Si se dispara sosteniendo clic derecho se usa la animacion de mira.
		boolean apuntando = jugador.isUsingItem() && jugador.getUseItem().getItem() instanceof RifleLaserItem;

		long id = GeoItem.getOrAssignId(stack, (ServerLevel) level);
		item.triggerAnim(jugador, id, "main", apuntando ? "fire_ads" : "fire");
		// Pitch alto + volumen bajo = sonido de arma pequeña.
		level.playSound(null, jugador.blockPosition(), SoundEvents.ENDER_DRAGON_SHOOT,
				SoundSource.PLAYERS, 0.4f, 1.6f);
	}

	// ===== Proyectil congelado durante ADS (mirada congelada) =====
	
	public static boolean congeladoActivo = false;
	/**
	 * One frozen projectile per player, keyed by the player's UUID.
	 */
	private static final Map<UUID, Entity> proyectilesCongelados = new HashMap<>();
	
	/**
	 * Called every tick; it makes a new projectile whenever the player's is missing, dead or left
	 * in another level.
	 */
	public static void actualizarProyectilCongelado(ServerPlayer jugador) {
		Entity proyectilCongelado = proyectilesCongelados.get(jugador.getUUID());
		if (proyectilCongelado == null || !proyectilCongelado.isAlive() || proyectilCongelado.level() != jugador.level()) {
			if (proyectilCongelado != null) proyectilCongelado.discard();
			proyectilCongelado = new RifleLaserProyectilEntity(
					jugador.level(), jugador, jugador.getLookAngle(), 1.0f);
			proyectilCongelado.setDeltaMovement(Vec3.ZERO);
			jugador.level().addFreshEntity(proyectilCongelado);
			proyectilesCongelados.put(jugador.getUUID(), proyectilCongelado);
		}
		
		// Congelar cada tick: actualizar posicion y quitar velocidad
		Vec3 origen = calcularOrigenCanon(jugador);
		// Position and zero velocity are reset every tick so it never drifts off the muzzle.
		proyectilCongelado.setPos(origen.x, origen.y, origen.z);
		proyectilCongelado.setDeltaMovement(Vec3.ZERO);
	}
	
	/**
	 * Does nothing when no projectile is frozen.
	 */
	public static void quitarProyectilCongelado() {
		for (Entity proyectilCongelado : proyectilesCongelados.values()) {
			proyectilCongelado.discard();
		}
		proyectilesCongelados.clear();
	}
	
	// Origen del proyectil = boca del cañon (ver muzzleForward/Right/Up). Se
	// deriva de la vision REAL del jugador (eye position + lookAngle), la misma
	// que usa dispararUnProyectil.
	public static Vec3 calcularOrigenCanon(Player jugador) {
		Vec3 forward = jugador.getLookAngle();
		// When looking straight up or down this cross product is near zero and normalizes to ZERO,
		// so only the forward offset applies.
		Vec3 right = forward.cross(new Vec3(0., 1., 0.)).normalize();
		// Perpendicular to both forward and right, so muzzleUp follows the view pitch.
		Vec3 up = right.cross(forward).normalize();
		return jugador.getEyePosition()
				.add(forward.scale(muzzleForward))
				.add(right.scale(muzzleRight))
				.add(up.scale(muzzleUp));
	}

	/**
	 * Tilts dir by random yaw and pitch on its local axes; tan turns each angle into a sideways
	 * offset.
	 */
	private static Vec3 desviar(Vec3 dir, RandomSource random, float gradosMax) {
		Vec3 up = new Vec3(0, 1, 0);
		Vec3 right = dir.cross(up).normalize();
		Vec3 realUp = right.cross(dir).normalize();
		double yaw = Math.toRadians((random.nextFloat() - 0.5f) * gradosMax);
		double pitch = Math.toRadians((random.nextFloat() - 0.5f) * gradosMax);
		return dir.add(right.scale(Math.tan(yaw))).add(realUp.scale(Math.tan(pitch))).normalize();
	}

	// ===== Barra de municion (como la de durabilidad de herramientas/armas):
	// municion siempre visible. =====

	@Override
	public boolean isBarVisible(ItemStack stack) {
		return true;
	}

	@Override
	public int getBarWidth(ItemStack stack) {
		// 13 is the full bar width: 10 of 20 rounds gives 6.5, rounded to 7.
		return Math.round(getMunicion(stack) / (float) CAPACIDAD_CARGADOR * 13f);
	}

	@Override
	public int getBarColor(ItemStack stack) {
		float pct = getMunicion(stack) / (float) CAPACIDAD_CARGADOR;
		// Above 30% only: 6 of 20 (0.3) is already dark, 7 is bright.
		return pct > 0.3f ? 0xE02626 : 0x662020;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.literal("Munición: " + getMunicion(stack) + " / " + CAPACIDAD_CARGADOR).withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.literal("Modo: " + MODOS_NOMBRES[getModo(stack)]).withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.literal("Tecla 'R' para recargar — tecla 'B' cambia de modo").withStyle(ChatFormatting.DARK_GRAY));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Controlador base: idle + pool general (recarga, ADS, equipo).
		controllers.add(new AnimationController<>(this, "main", 5, state -> {
			if (state.getController().getTriggeredAnimation() == null) {
				state.setAnimation(IDLE);
			}
			return PlayState.CONTINUE;
		})
		.triggerableAnim("fire", FIRE)
		.triggerableAnim("fire_ads", FIRE_ADS)
		.triggerableAnim("reload_tactical", RELOAD_TACTICAL)
		.triggerableAnim("reload_empty", RELOAD_EMPTY)
		.triggerableAnim("ads_enter", ADS_ENTER)
		.triggerableAnim("ads_exit", ADS_EXIT)
		.triggerableAnim("draw", DRAW)
		.triggerableAnim("put_away", PUT_AWAY)
		.triggerableAnim("inspect", INSPECT)
		.receiveTriggeredAnimations());

		// Controlador de efectos de disparo: canal SEPARADO (no se pisa con recarga/ADS).
		controllers.add(new AnimationController<>(this, "fx", 0, state -> PlayState.CONTINUE)
		.triggerableAnim("fire_single", FIRE_SINGLE)
		.triggerableAnim("fire_burst", FIRE_BURST)
		.triggerableAnim("fire_overcharge", FIRE_OVERCHARGE)
		.receiveTriggeredAnimations());
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// The cache made once for this item.
		return geoCache;
	}
}
