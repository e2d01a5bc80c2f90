/*
 * Registers the extractor recipe serializer and recipe type under the id
 * indtustrialbuild:extractor through two deferred registers. They are filled only once register
 * has attached them to the mod event bus.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.recipe.ExtractorRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registra el tipo de receta y el serializador del Extractor
 * usando un DeferredRegister para Registries.RECIPE_TYPE.
 */
public class ExtractorRecipeRegistrar {

	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister
			.create(Registries.RECIPE_SERIALIZER, "indtustrialbuild");

	/** DeferredRegister para tipos de receta */
	public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister
			.create(Registries.RECIPE_TYPE, "indtustrialbuild");

	/**
	 * Serializer entry, created from the ExtractorRecipe.Serializer constructor during
	 * registration.
	 */
	public static final DeferredHolder<RecipeSerializer<?>, ExtractorRecipe.Serializer> SERIALIZER = SERIALIZERS
			.register("extractor", ExtractorRecipe.Serializer::new);

	public static final DeferredHolder<RecipeType<?>, RecipeType<ExtractorRecipe>> TYPE = TYPES.register("extractor",
			() -> new RecipeType<ExtractorRecipe>() {
				@Override
				public String toString() {
					// Gives indtustrialbuild:extractor, the same id as the registry entry.
					return ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "extractor")
							.toString();
				}
			});

	/**
	 * Must be called with the mod event bus; without this call neither entry is registered and
	 * SERIALIZER and TYPE cannot be resolved.
	 */
	public static void register(IEventBus modEventBus) {
		SERIALIZERS.register(modEventBus);
		TYPES.register(modEventBus);
	}
}
