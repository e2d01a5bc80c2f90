/*
 * Rechargeable battery item with a fixed 100 000 EU capacity, whose charge lives as a double under
 * energia in the stack's custom data. The static getter and clamped setter serve the IElectricItem
 * methods, the durability bar and the tooltip alike.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

/**
 * Bateria Avanzada: 100 000 EU, recarga 1 000 EU/tick.
 */
public class BateriaAvanzadaItem extends Item implements IElectricItem {

	public static final double CAPACIDAD_MAX = 100_000.0;
	public static final double CARGA_POR_TICK = 1_000.0;

	public BateriaAvanzadaItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
	}

	@Override public double getCapacidadMax() { return CAPACIDAD_MAX; }
	@Override public double getEuPorTick()    { return CARGA_POR_TICK; }

	@Override
	public double getCargaItem(ItemStack stack) { return getCarga(stack); }

	@Override
	public void setCargaItem(ItemStack stack, double c) { setCarga(stack, c); }

	// --- Acceso estatico a la carga ---

	public static double getCarga(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null) return 0;
		return data.copyTag().getDouble("energia");
	}

	public static void setCarga(ItemStack stack, double carga) {
		// Writes are clamped to 0–100 000 and keep any other custom-data keys, so overcharging
		// simply stops at full.
		double valor = Math.max(0, Math.min(carga, CAPACIDAD_MAX));
		CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
		CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
		tag.putDouble("energia", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	public static boolean estaVacia(ItemStack stack) { return getCarga(stack) <= 0; }

	// --- Barra de durabilidad ---

	public boolean isBarVisible(ItemStack stack) { return true; }

	public int getBarWidth(ItemStack stack) {
		// Example: 50 000 EU is 0.5 × 13 = 6.5, rounded up to a bar width of 7.
		return (int) Math.round(getCarga(stack) / CAPACIDAD_MAX * 13.0);
	}

	public int getBarColor(ItemStack stack) {
		// Bar colour uses the same strict 60% and 30% thresholds as the tooltip.
		double pct = getCarga(stack) / CAPACIDAD_MAX;
		if (pct > 0.6) return 0xCC44FF; // morado — alta capacidad
		if (pct > 0.3) return 0xFF6600; // naranja
		return 0xFF2200;                 // rojo
	}

	// --- Tooltip ---

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context,
								List<Component> tooltip, TooltipFlag flag) {
		double carga = getCarga(stack);
		// Rounded percentage; the colour thresholds are strict, so exactly 60% is yellow and
		// exactly 30% is red.
		int pct = (int) Math.round(carga / CAPACIDAD_MAX * 100);
		tooltip.add(Component.literal("Carga: " + formatEU(carga) + " / " + formatEU(CAPACIDAD_MAX) + " EU")
			.withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.literal("(" + pct + "%)")
			.withStyle(pct > 60 ? ChatFormatting.LIGHT_PURPLE :
					   pct > 30 ? ChatFormatting.YELLOW : ChatFormatting.RED));
	}

	private static String formatEU(double eu) {
		// Values from 1000 up show one decimal in thousands, e.g. 12 345 becomes 12.3K; smaller
		// values are truncated to whole EU, so 999.9 shows 999. String.format uses the default
		// locale, so the decimal separator can differ.
		if (eu >= 1000) return String.format("%.1fK", eu / 1000.0);
		return String.valueOf((int) eu);
	}
}
