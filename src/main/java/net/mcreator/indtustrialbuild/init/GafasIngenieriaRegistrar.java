/*
 * Registers the custom armor material and the goggles item through two RegisterEvent handlers on
 * the mod bus. Each handler acts only when the event is for its own registry, armor materials or
 * items. The material handler publishes a holder in GafasIngenieriaItem.ARMOR_MATERIAL, and the
 * item handler builds the single item instance kept in GAFAS_INGENIERIA.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.EnumMap;
import java.util.List;

import net.mcreator.indtustrialbuild.item.GafasIngenieriaItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoItem;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class GafasIngenieriaRegistrar {

	/**
	 * Null until the item registry event runs the handler below.
	 */
	public static GafasIngenieriaItem GAFAS_INGENIERIA;

	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		event.register(Registries.ARMOR_MATERIAL, helper -> {
			// An EnumMap filled from values() gives every armor slot type the same defense of 1.
			EnumMap<ArmorItem.Type, Integer> defensa = new EnumMap<>(ArmorItem.Type.class);
			for (ArmorItem.Type t : ArmorItem.Type.values())
				defensa.put(t, 1);

			ResourceLocation id = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "gafas_ingenieria");

			// Enchantability is 10 and the equip sound is the vanilla leather one, referenced by
			// id. The repair ingredient is empty. There is one texture layer named by the material
			// id, and toughness and knockback resistance are both zero.
			ArmorMaterial material = new ArmorMaterial(
					defensa, 10,
					DeferredHolder.create(Registries.SOUND_EVENT,
							ResourceLocation.withDefaultNamespace("item.armor.equip_leather")),
					() -> Ingredient.of(),
					List.of(new ArmorMaterial.Layer(id)),
					0.0f, 0.0f
			);
			helper.register(id, material);
			// The holder comes from the built-in registry and refers to the same material object
			// registered just above.
			GafasIngenieriaItem.ARMOR_MATERIAL = BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(material);
		});
	}

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		event.register(Registries.ITEM, registry -> {
			GAFAS_INGENIERIA = new GafasIngenieriaItem();
			registry.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "gafas_ingenieria"), GAFAS_INGENIERIA);
			// This needs the constructed instance, so it comes after the item is created and
			// registered.
			GeoItem.registerSyncedAnimatable(GAFAS_INGENIERIA);
		});
	}

}
