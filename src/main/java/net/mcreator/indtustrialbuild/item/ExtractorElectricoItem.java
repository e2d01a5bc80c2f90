/*
 * Defines a rechargeable resin extractor that keeps its EU charge under "energia" in the stack's
 * CUSTOM_DATA. Used on a resin mesquite log, it checks the charge. On the server it then deducts
 * 20 EU, drops one resin at the block's center, swaps the block for a plain mesquite log with the
 * same axis and triggers the extract animation. The IElectricItem methods expose the same getCarga
 * and setCarga that useOn, the bar and the tooltip use, so charging and extraction work on one
 * value.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extractor Eléctrico — versión eléctrica del Extractor de Resina.
 *
 * Cada uso (clic derecho sobre un tronco con resina):
 *   1. Drena 20 EU de la barra de energía.
 *   2. Suelta una resina.
 *   3. Cambia el bloque a tronco de mezquite sin resina.
 */
public class ExtractorElectricoItem extends Item implements IElectricItem, GeoItem {

	// ── Batería (IElectricItem) ───────────────────────────────────────
	public static final double CAPACIDAD_MAX = 8000.0;
	/**
	 * Charge rate reported through getEuPorTick; from empty, 80 steps of 100 EU fill the 8000 EU
	 * battery.
	 */
	public static final double CARGA_POR_TICK = 100.0;
	/**
	 * Cost of one extraction and the minimum charge that puedeExtraer requires; a full battery
	 * covers 8000 / 20 = 400 extractions.
	 */
	public static final double COSTO_POR_EXTRACCION = 20.0;

	// ── Animación (GeckoLib) ───────────────────────────────────────────
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Looping animation the controller falls back to whenever no triggered animation is active.
	 */
	public static final RawAnimation IDLE =
		RawAnimation.begin().thenLoop("animation.extractor_resina_electrico_v2.idle");

	/**
	 * Played once for each successful extraction; useOn triggers it by the name "extract".
	 */
	public static final RawAnimation EXTRACT =
		RawAnimation.begin().thenPlay("animation.extractor_resina_electrico_v2.extract");

	public static final RawAnimation FINISH =
		RawAnimation.begin().thenPlay("animation.extractor_resina_electrico_v2.finish");

	public ExtractorElectricoItem() {
		super(new Item.Properties()
			.stacksTo(1)
			.rarity(Rarity.UNCOMMON));
	}

	@Override
	public Component getName(net.minecraft.world.item.ItemStack stack) {
		return Component.literal("Extractor de Resina Eléctrico");
	}

	// Mantener la animación idle aunque cambie la carga (sin esto, cada
	// cambio de componentes dispara re-equip y retrigger de animaciones).
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Returns true for any other item, an empty hand included; for another extractor it
		// returns true only when the slot changed.
		if (!(newStack.getItem() instanceof ExtractorElectricoItem)) return true;
		return slotChanged;
	}

	// ── Lógica de extracción ──────────────────────────────────────────

	@Override
	public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext ctx) {
		net.minecraft.world.level.Level level = ctx.getLevel();
		net.minecraft.core.BlockPos pos = ctx.getClickedPos();
		net.minecraft.world.level.block.state.BlockState estado = level.getBlockState(pos);

		// Any other block returns PASS, so the game carries on with its normal click handling.
		if (!estado.is(net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get()))
			return net.minecraft.world.InteractionResult.PASS;

		ItemStack stack = ctx.getItemInHand();
		// The charge check runs on both sides, so the client also returns FAIL below 20 EU; only
		// the server sends the message, so it appears once.
		if (!puedeExtraer(stack)) {
			if (ctx.getPlayer() != null && !level.isClientSide()) {
				ctx.getPlayer().displayClientMessage(
					net.minecraft.network.chat.Component.literal("§cSin carga suficiente"), true);
			}
			return net.minecraft.world.InteractionResult.FAIL;
		}

		// Once the check passes, the client only reports success; all world changes below happen
		// on the server.
		if (level.isClientSide()) return net.minecraft.world.InteractionResult.SUCCESS;

		// Cobrar carga
		gastarExtraccion(stack);

		// Soltar resina
		net.minecraft.server.level.ServerLevel serverLevel = (net.minecraft.server.level.ServerLevel) level;
		// Spawns the resin at the block's center: a log at 10, 64, -3 drops it at 10.5, 64.5,
		// -2.5.
		net.minecraft.world.entity.item.ItemEntity drop = new net.minecraft.world.entity.item.ItemEntity(
			serverLevel,
			pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
			new ItemStack(net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems.RESINA_M_EZQUITE.get()));
		// Ten-tick delay before the dropped resin can be picked up.
		drop.setPickUpDelay(10);
		serverLevel.addFreshEntity(drop);

		// Cambiar bloque a tronco mezquite (sin resina)
		net.minecraft.core.Direction.Axis axis = estado.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS)
			? estado.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS)
			: net.minecraft.core.Direction.Axis.Y;
		// Keeps the log's orientation by copying the axis read above, or Y if the old state has no
		// AXIS; flag 3 updates neighbors and sends the change to clients.
		level.setBlock(pos,
			net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get().defaultBlockState()
				.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS, axis),
			3);

		// Without a player the charge is still spent and the block still changes, but no animation
		// is triggered, since triggerAnim needs a player.
		if (ctx.getPlayer() != null) {
			long id = GeoItem.getOrAssignId(stack, serverLevel);
			triggerAnim(ctx.getPlayer(), id, "main", "extract");
		}
		return net.minecraft.world.InteractionResult.SUCCESS;
	}

	// ── IElectricItem ─────────────────────────────────────────────────

	@Override public double getCapacidadMax() { return CAPACIDAD_MAX; }
	@Override public double getEuPorTick() { return CARGA_POR_TICK; }
	@Override public double getCargaItem(ItemStack stack) { return getCarga(stack); }
	@Override public void setCargaItem(ItemStack stack, double c) { setCarga(stack, c); }

	public static double getCarga(ItemStack stack) {
		net.minecraft.world.item.component.CustomData data = stack.get(
			net.minecraft.core.component.DataComponents.CUSTOM_DATA);
		if (data == null) return 0.0;
		return data.copyTag().getDouble("energia");
	}

	public static void setCarga(ItemStack stack, double carga) {
		// Clamps to 0..8000: 15 - 20 stores 0, and 8050 stores 8000.
		double valor = Math.max(0, Math.min(carga, CAPACIDAD_MAX));
		var existing = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
		net.minecraft.nbt.CompoundTag tag = existing != null ? existing.copyTag() : new net.minecraft.nbt.CompoundTag();
		tag.putDouble("energia", valor);
		stack.set(net.minecraft.core.component.DataComponents.CUSTOM_DATA,
			net.minecraft.world.item.component.CustomData.of(tag));
	}

	public static boolean puedeExtraer(ItemStack stack) {
		// The check is inclusive: exactly 20 EU allows one more extraction and leaves 0.
		return getCarga(stack) >= COSTO_POR_EXTRACCION;
	}

	public static void gastarExtraccion(ItemStack stack) {
		// useOn checks puedeExtraer first, and the clamp in setCarga keeps the result at zero or
		// above in any case.
		setCarga(stack, getCarga(stack) - COSTO_POR_EXTRACCION);
	}

	// ── Barra de carga (durabilidad) ──────────────────────────────────

	@Override
	public boolean isBarVisible(ItemStack stack) { return true; }

	@Override
	public int getBarWidth(ItemStack stack) {
		// 4000 EU maps to 6.5 of the 13 pixels, rounded to 7.
		return (int) Math.round(getCarga(stack) / CAPACIDAD_MAX * 13);
	}

	@Override
	public int getBarColor(ItemStack stack) {
		// The thresholds are strict: 4800 EU (0.6) shows amber and 2400 EU (0.3) shows red.
		double pct = getCarga(stack) / CAPACIDAD_MAX;
		if (pct > 0.6) return 0x00AAFF;   // azul
		if (pct > 0.3) return 0xFFAA00;   // ámbar
		return 0xFF3300;                  // naranja rojo
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext ctx,
	                            java.util.List<Component> tooltip,
	                            net.minecraft.world.item.TooltipFlag flag) {
		double carga = getCarga(stack);
		// Rounded percent: 100 EU is 1.25, shown as 1. The color below uses this rounded value, so
		// 2420 EU (30.25, rounded to 30) is red.
		int pct = (int) Math.round(carga / CAPACIDAD_MAX * 100);
		// The (int) casts truncate, so 19.9 EU prints as 19.
		tooltip.add(Component.literal("Carga: " + (int) carga + " / " + (int) CAPACIDAD_MAX + " EU")
			.withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.literal("(" + pct + "%)")
			.withStyle(pct > 60 ? ChatFormatting.AQUA : pct > 30 ? ChatFormatting.YELLOW : ChatFormatting.RED));
		// The warning appears as soon as the charge drops below the 20 EU extraction cost.
		if (!puedeExtraer(stack)) {
			tooltip.add(Component.literal("Sin carga suficiente para extraer")
				.withStyle(ChatFormatting.RED));
		}
	}

	// ── GeckoLib ──────────────────────────────────────────────────────

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Five-tick transition; idle is set on every pass with no active trigger, so it resumes
		// once a triggered animation ends.
		controllers.add(new AnimationController<>(this, "main", 5, state -> {
			if (state.getController().getTriggeredAnimation() == null) {
				state.setAnimation(IDLE);
			}
			return PlayState.CONTINUE;
		}).triggerableAnim("extract", EXTRACT)
		  .triggerableAnim("finish", FINISH)
		  .receiveTriggeredAnimations());
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}
}
