/*
 * Stores an aerosol's charge count as an int under the cargas key in the stack's custom data,
 * clamped to 0–16 on every write.
 */
package net.mcreator.indtustrialbuild.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Helpers para leer/escribir las cargas del AerosolAbonoItem via DataComponents.CUSTOM_DATA.
 */
public class AerosolAbonoCargaHelper {

	public static final int CAPACIDAD_MAX = 16;

	public static int getCargas(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null) return 0;
		// A custom-data tag without cargas reads as 0, the same as having no custom data.
		return data.copyTag().getInt("cargas");
	}

	public static void setCargas(ItemStack stack, int cargas) {
		int valor = Math.max(0, Math.min(cargas, CAPACIDAD_MAX));
		CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
		// Other custom-data keys survive because the existing tag is copied and only cargas is
		// replaced; gastarCarga at 0 stays at 0 through the clamp.
		CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
		tag.putInt("cargas", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	public static boolean puedeRociar(ItemStack stack) {
		return getCargas(stack) > 0;
	}

	public static void gastarCarga(ItemStack stack) {
		setCargas(stack, getCargas(stack) - 1);
	}
}
