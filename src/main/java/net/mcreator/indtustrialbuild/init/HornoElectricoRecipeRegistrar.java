/*
 * Declares deferred registers for an electric furnace recipe serializer and recipe type, both
 * under the id indtustrialbuild:horno_electrico. Neither entry exists until register attaches both
 * registers to the mod event bus.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.recipe.HornoElectricoRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HornoElectricoRecipeRegistrar {

	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(
			Registries.RECIPE_SERIALIZER, "indtustrialbuild");
	public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(
			Registries.RECIPE_TYPE, "indtustrialbuild");

	public static final DeferredHolder<RecipeSerializer<?>, HornoElectricoRecipe.Serializer> SERIALIZER =
			SERIALIZERS.register("horno_electrico", HornoElectricoRecipe.Serializer::new);

	public static final DeferredHolder<RecipeType<?>, RecipeType<HornoElectricoRecipe>> TYPE =
			TYPES.register("horno_electrico", () -> new RecipeType<>() {
				@Override
				public String toString() {
					return ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "horno_electrico").toString();
				}
			});

	/**
	 * Must be given the mod event bus during mod setup; until both registers have run,
	 * SERIALIZER.get() and TYPE.get() have no value to return.
	 */
	public static void register(IEventBus modEventBus) {
		SERIALIZERS.register(modEventBus);
		TYPES.register(modEventBus);
	}

}
