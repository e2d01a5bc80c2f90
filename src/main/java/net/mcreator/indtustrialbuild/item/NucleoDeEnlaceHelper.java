/*
 * Keeps a link frequency, a block position plus a dimension id, in an ItemStack's CUSTOM_DATA.
 * Each accessor reads through datos, which works on a copy of the tag. So grabarFrecuencia and
 * limpiarFrecuencia write the component back after they edit it, and they keep any other keys.
 * limpiarFrecuencia removes the component completely once nothing else is left.
 */
package net.mcreator.indtustrialbuild.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * La "frecuencia" que guarda un Núcleo de Enlace: la posición y la dimensión del primer
 * Teletransportador tocado, en los datos propios del ítem, hasta enlazar el segundo.
 */
public final class NucleoDeEnlaceHelper {
	/**
	 * Both keys sit next to any other custom data on the stack, so other data on the same stack
	 * must not use these names.
	 */
	private static final String POS = "FrecuenciaPos", DIM = "FrecuenciaDim";

	private NucleoDeEnlaceHelper() {
	}

	/**
	 * It needs both keys, so a stack that has only one of them counts as having no frequency.
	 */
	public static boolean tieneFrecuencia(ItemStack stack) {
		CompoundTag tag = datos(stack);
		return tag.contains(POS) && tag.contains(DIM);
	}

	/**
	 * It overwrites any earlier frequency. The dimension is saved as its id string, for example
	 * "minecraft:the_nether".
	 */
	public static void grabarFrecuencia(ItemStack stack, BlockPos pos, ResourceKey<Level> dim) {
		CompoundTag tag = datos(stack);
		tag.put(POS, NbtUtils.writeBlockPos(pos));
		tag.putString(DIM, dim.location().toString());
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	@Nullable
	public static BlockPos getFrecuenciaPos(ItemStack stack) {
		// A missing position key gives an empty Optional, and that becomes null here.
		return NbtUtils.readBlockPos(datos(stack), POS).orElse(null);
	}

	@Nullable
	public static ResourceKey<Level> getFrecuenciaDim(ItemStack stack) {
		CompoundTag tag = datos(stack);
		if (!tag.contains(DIM))
			return null;
		// tryParse returns null for an invalid id, so a bad string gives null instead of throwing.
		ResourceLocation id = ResourceLocation.tryParse(tag.getString(DIM));
		return id == null ? null : ResourceKey.create(Registries.DIMENSION, id);
	}

	public static void limpiarFrecuencia(ItemStack stack) {
		CompoundTag tag = datos(stack);
		tag.remove(POS);
		tag.remove(DIM);
		// The component is removed when empty, so the stack matches one that never held a
		// frequency.
		if (tag.isEmpty())
			stack.remove(DataComponents.CUSTOM_DATA);
		else
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	/** Copia de los datos propios del ítem (vacía si no tiene). */
	private static CompoundTag datos(ItemStack stack) {
		// copyTag returns a copy, so changes here do not touch the stack until it is set again.
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		return data == null ? new CompoundTag() : data.copyTag();
	}
}
