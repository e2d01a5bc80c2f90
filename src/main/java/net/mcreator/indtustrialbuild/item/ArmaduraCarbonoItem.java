package net.mcreator.indtustrialbuild.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Clase base abstracta para las piezas de la armadura de carbono.
 * Implementa GeoItem (animación GeckoLib) e IElectricItem (barra de energía).
 *
 * La carga se almacena en el CustomData del propio ItemStack.
 */
public abstract class ArmaduraCarbonoItem extends ArmorItem implements GeoItem, IElectricItem {

	/**
	 * Must be assigned before any subclass is built. The constructor passes it straight to
	 * ArmorItem.
	 */
	public static Holder<ArmorMaterial> ARMOR_MATERIAL;

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	protected ArmaduraCarbonoItem(ArmorItem.Type type, Item.Properties properties) {
		super(ARMOR_MATERIAL, type, properties);
	}

	// --- GeoItem ---

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Armadura estática — sin animación al equipar
	}

	// --- IElectricItem ---

	public static double getCarga(ItemStack stack) {
		// Charge lives under "energia" in custom data. If it is absent, the charge reads as 0.
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null) return 0;
		return data.copyTag().getDouble("energia");
	}

	public void setCarga(ItemStack stack, double carga) {
		// Clamped to 0..getCapacidadMax(), so negative or overfull values are never stored.
		double valor = Math.max(0, Math.min(carga, getCapacidadMax()));
		CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
		// Works on a copy of the existing tag, so other custom-data keys survive.
		CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
		tag.putDouble("energia", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	@Override
	public double getCargaItem(ItemStack stack) {
		return getCarga(stack);
	}

	@Override
	public void setCargaItem(ItemStack stack, double carga) {
		setCarga(stack, carga);
	}

	// --- Barra de durabilidad ---

	public boolean isBarVisible(ItemStack stack) {
		// The bar shows even at full charge.
		return true;
	}

	public int getBarWidth(ItemStack stack) {
		// The width is out of 13 pixels. Half charge gives 6.5, which rounds to 7.
		return (int) Math.round(getCarga(stack) / getCapacidadMax() * 13.0);
	}

	public int getBarColor(ItemStack stack) {
		double pct = getCarga(stack) / getCapacidadMax();
		// Both limits are strict, so exactly 60% shows amber and exactly 30% shows red.
		if (pct > 0.6) return 0x00AAFF; // azul — carga alta
		if (pct > 0.3) return 0xFFAA00; // ámbar — carga media
		return 0xFF3300;                 // rojo — carga baja
	}
}
